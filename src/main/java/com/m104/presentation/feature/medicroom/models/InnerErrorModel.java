/*
 * Holds the error details of a failed request: a number, a message, a detail, two separate code
 * fields, and a suggested action with its parameter. Every field starts as an empty string, so a
 * fresh instance reports blank values rather than null. MedicRoomErrorModel creates this object
 * and reads it through its error getters and setters. The Parcel constructor and writeToParcel
 * move the seven strings in one shared order.
 */
package com.m104.presentation.feature.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.privitra.modules.common.model.AbstractBaseModel;

public class InnerErrorModel extends AbstractBaseModel {
    public String ERR_NO = "";
    public String ERR_MSG = "";
    public String ERR_DETAIL = "";
    /**
     * Kept apart from ERR_CODE: MedicRoomErrorModel returns this one from getErrorCode and
     * ERR_CODE from getErrCode.
     */
    public String ERROR_CODE = "";
    /**
     * api response 時 error code.
     */
    public String ERR_CODE = "";

    /**
     * 解法action.
     */
    public String ERR_ACTION = "";

    public String ERR_ACTION_PARAM = "";


    public InnerErrorModel() {
        super();
    }


    /**
     * Reads the superclass part, then the seven strings in the order writeToParcel writes them.
     */
    public InnerErrorModel(Parcel parcel) {
        super(parcel);
        ERR_NO = parcel.readString();
        ERR_MSG = parcel.readString();
        ERR_DETAIL = parcel.readString();
        ERROR_CODE = parcel.readString();
        ERR_CODE = parcel.readString();
        ERR_ACTION = parcel.readString();
        ERR_ACTION_PARAM = parcel.readString();
    }


    /**
     * Writes only this class's seven strings, in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ERR_NO);
        dest.writeString(ERR_MSG);
        dest.writeString(ERR_DETAIL);
        dest.writeString(ERROR_CODE);
        dest.writeString(ERR_CODE);
        dest.writeString(ERR_ACTION);
        dest.writeString(ERR_ACTION_PARAM);
    }

    public static final Parcelable.Creator<InnerErrorModel> CREATOR = new Parcelable.Creator<InnerErrorModel>() {
        public InnerErrorModel createFromParcel(Parcel source) {
            return new InnerErrorModel(source);
        }

        public InnerErrorModel[] newArray(int size) {
            return new InnerErrorModel[size];
        }
    };

}
