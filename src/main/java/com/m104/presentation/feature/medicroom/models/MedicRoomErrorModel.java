/*
 * Base for medic-room response models that can carry a server error. Gson puts the OBJECT entry
 * into requestErrorMsg, and each getter returns one field of it, or an empty string when there is
 * no error object. The setters build the error object on first use, so callers can attach an error
 * to a model that had none. Subclasses write their own fields after calling super.writeToParcel,
 * which adds nothing.
 */
package com.m104.presentation.feature.medicroom.models;

import android.os.Parcel;

import com.privitra.modules.common.model.AbstractBaseModel;
import com.google.gson.annotations.SerializedName;

public abstract class MedicRoomErrorModel extends AbstractBaseModel implements Cloneable {

    /**
     * Null until a response includes OBJECT or one of the setters runs. The getters treat null the
     * same as a blank error.
     */
    @SerializedName("OBJECT")
    public InnerErrorModel requestErrorMsg;

    public MedicRoomErrorModel() {
        super();
    }


    public MedicRoomErrorModel(Parcel parcel) {
        super(parcel);
    }


    /**
     * Writes nothing. The error object is therefore not carried across a Parcel, and subclasses
     * that call this first begin directly with their own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Override and overwriteField in child
    }


    /**
     * With no error object this returns an empty string. A freshly created InnerErrorModel returns
     * the same from its initializer, so this value alone cannot tell the two cases apart.
     */
    public String getErrNo() {
        if (requestErrorMsg != null) {
            return requestErrorMsg.ERR_NO;
        } else {
            return "";
        }
    }


    public String getErrMsg() {
        if (requestErrorMsg != null) {
            return requestErrorMsg.ERR_MSG;
        } else {
            return "";
        }
    }


    public String getErrMsgDetail() {
        if (requestErrorMsg != null) {
            return requestErrorMsg.ERR_DETAIL;
        } else {
            return "";
        }
    }


    public String getErrCode() {
        if (requestErrorMsg != null) {
            return requestErrorMsg.ERR_CODE;
        } else {
            return "";
        }
    }


    public String getErrAction() {
        if (requestErrorMsg != null) {
            return requestErrorMsg.ERR_ACTION;
        } else {
            return "";
        }
    }


    public String getErrActionParam() {
        if (requestErrorMsg != null) {
            return requestErrorMsg.ERR_ACTION_PARAM;
        } else {
            return "";
        }
    }


    public String getErrorCode() {
        if (requestErrorMsg != null) {
            return requestErrorMsg.ERROR_CODE;
        } else {
            return "";
        }
    }


    /**
     * Creating the error object here gives its other fields their empty-string defaults. A later
     * getErrMsg on this model therefore returns that default rather than null.
     */
    public void setErrNo(String errNo) {
        if (requestErrorMsg == null) {
            requestErrorMsg = new InnerErrorModel();
        }

        requestErrorMsg.ERR_NO = errNo;
    }

    public void setErrMsg(String errMsg) {
        if (requestErrorMsg == null) {
            requestErrorMsg = new InnerErrorModel();
        }

        requestErrorMsg.ERR_MSG = errMsg;
    }

    public void setErrMsgDetail(String errMsgDetail) {
        if (requestErrorMsg == null) {
            requestErrorMsg = new InnerErrorModel();
        }

        requestErrorMsg.ERR_DETAIL = errMsgDetail;
    }


    public void setErrAction(String action) {
        if (requestErrorMsg == null) {
            requestErrorMsg = new InnerErrorModel();
        }

        requestErrorMsg.ERR_ACTION = action;
    }


    public void setErrActionParam(String actionParam) {
        if (requestErrorMsg == null) {
            requestErrorMsg = new InnerErrorModel();
        }

        requestErrorMsg.ERR_ACTION_PARAM = actionParam;
    }


    /**
     * Narrows the return type so callers get a MedicRoomErrorModel without a cast. Implementing
     * Cloneable on this class is what lets Object.clone, when reached, copy instead of throwing.
     */
    @Override
    public MedicRoomErrorModel clone() throws CloneNotSupportedException {
        return (MedicRoomErrorModel) super.clone();
    }


}
