/*
 * Carries an API reply's success flag, status and code plus the three error strings inherited from
 * ErrorModel, and packs all six into an Android Parcel; the Parcel constructor and writeToParcel
 * must keep the same field order.
 */
package com.m104.presentation.feature.medicroom.com.e104.entity.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.m104.presentation.feature.medicroom.com.e104.entity.error.ErrorModel;

public class APIResponseModel extends ErrorModel implements Parcelable {

    @SerializedName("SUCCESS")
    public boolean isSuccess;

    @SerializedName("STATUS")
    public String status;

    @SerializedName("CODE")
    public String code;

    public APIResponseModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: error number, message, detail, success as
     * an int, status, code.
     */
    public APIResponseModel(Parcel src) {
        this.setErrorNo(src.readString());
        this.setErrMsg(src.readString());
        this.setErrDetail(src.readString());
        this.isSuccess = src.readInt() == 1;
        this.status = src.readString();
        this.code = src.readString();
    }

    public static final Creator<APIResponseModel> CREATOR = new Creator<APIResponseModel>() {
        @Override
        public APIResponseModel createFromParcel(Parcel in) {
            return new APIResponseModel(in);
        }

        @Override
        public APIResponseModel[] newArray(int size) {
            return new APIResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These calls go through overridable getters, so a subclass's getters decide which error
        // strings are written here.
        dest.writeString(this.getErrorNo());
        dest.writeString(this.getErrMsg());
        dest.writeString(this.getErrDetail());
        dest.writeInt(this.isSuccess ? 1 : 0);
        dest.writeString(this.status);
        dest.writeString(this.code);
    }
}
