/*
 * Holds an error reply's number, message, detail, code, action and action parameter, filled either
 * by Gson from the ERR_* keys or by the explicit constructor, and moves them through an Android
 * Parcel. The Parcel constructor must read the six strings in the same order writeToParcel writes
 * them. getErrorNo is an alias of getErrNo, matching the getter name ErrorModel uses.
 */
package com.m104.presentation.feature.medicroom.com.e104.entity.error;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorModelv2 implements Parcelable, Serializable {

    @Expose
    @SerializedName("ERR_MSG")
    public String errMsg = "";

    @Expose
    @SerializedName("ERR_DETAIL")
    public String errDetail = "";

    @Expose
    @SerializedName("ERR_NO")
    public String errNo = "";

    @Expose
    @SerializedName("ERR_ACTION")
    public String errAction;

    @Expose
    @SerializedName("ERR_ACTION_PARAM")
    public String errActionParam;
    @Expose
    @SerializedName("ERR_CODE")
    public String errCode;

    /**
     * Assigns every field, so the "" initialisers are replaced by whatever is passed, null
     * included.
     */
    public ErrorModelv2(String errNo, String errMsg, String errDetail, String errCode, String errAction, String errActionParam) {
        this.errNo = errNo;
        this.errMsg = errMsg;
        this.errDetail = errDetail;
        this.errCode = errCode;
        this.errAction = errAction;
        this.errActionParam = errActionParam;
    }

    /**
     * Order is number, message, detail, code, action, action parameter; a mismatch with
     * writeToParcel would shift every later value into the wrong field.
     */
    public ErrorModelv2(Parcel in) {
        this.errNo = in.readString();
        this.errMsg = in.readString();
        this.errDetail = in.readString();
        this.errCode = in.readString();
        this.errAction = in.readString();
        this.errActionParam = in.readString();
    }

    public static final Creator<ErrorModelv2> CREATOR = new Creator<ErrorModelv2>() {
        @Override
        public ErrorModelv2 createFromParcel(Parcel in) {
            return new ErrorModelv2(in);
        }

        @Override
        public ErrorModelv2[] newArray(int size) {
            return new ErrorModelv2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.errNo);
        dest.writeString(this.errMsg);
        dest.writeString(this.errDetail);
        dest.writeString(this.errCode);
        dest.writeString(this.errAction);
        dest.writeString(this.errActionParam);
    }

    public String getErrorNo() {
        return this.getErrNo();
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getErrDetail() {
        return errDetail;
    }

    public String getErrNo() {
        return errNo;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrAction() {
        return errAction;
    }

    public String getErrActionParam() {
        return errActionParam;
    }

    /**
     * Builds a one-line bracketed dump of all six fields through the getters.
     */
    @Override
    public String toString() {
        return "[errNo: " + this.getErrorNo() + ", errMsg: " + this.getErrMsg() + ", errDetail: " + this.getErrDetail() +
                ", errCode: " + this.getErrCode() +
                ", errAction: " + this.getErrAction() + ", errActionParam: " + this.getErrActionParam() +
                "]";
    }
}
