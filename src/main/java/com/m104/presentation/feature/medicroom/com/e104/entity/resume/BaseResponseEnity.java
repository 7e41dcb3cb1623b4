/*
 * Extends the API reply model with a nested error object read from the ERR key and makes every
 * error getter read from that object instead of the inherited strings. When err is null each
 * getter returns null, even though ErrorModel's own fields start as "". Parceling writes the six
 * parent fields, whose error strings come from these overrides, then err itself; reading restores
 * both and copies err back into the inherited fields.
 */
package com.m104.presentation.feature.medicroom.com.e104.entity.resume;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.m104.presentation.feature.medicroom.com.e104.entity.appointment.APIResponseModel;
import com.m104.presentation.feature.medicroom.com.e104.entity.error.ErrorModelv2;

public class BaseResponseEnity extends APIResponseModel {

    @SerializedName("ERR")
    public ErrorModelv2 err;

    public BaseResponseEnity() {
    }

    public BaseResponseEnity(Parcel in) {
        super(in);
        // Read back what writeToParcel wrote with writeParcelable
        err = in.readParcelable(ErrorModelv2.class.getClassLoader());

        // Only a non-null err overwrites the three strings the parent constructor just read; the
        // overridden getters never look at those strings anyway.
        if (err != null) {
            setErrMsg(err.getErrMsg());
            setErrDetail(err.getErrDetail());
            setErrorNo(err.getErrNo());
        }
    }

    public static final Creator<BaseResponseEnity> CREATOR = new Creator<BaseResponseEnity>() {
        @Override
        public BaseResponseEnity createFromParcel(Parcel source) {
            return new BaseResponseEnity(source);
        }

        @Override
        public BaseResponseEnity[] newArray(int size) {
            return new BaseResponseEnity[size];
        }
    };

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields first and err last, matching the read order in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(err, flags);
    }

    /**
     * Example: an ERR of {ERR_NO: "E1"} gives "E1"; a reply without ERR gives null.
     */
    @Override
    public String getErrorNo() {
        return this.getErrNo();
    }

    @Override
    public String getErrMsg() {
        if (err != null) {
            return err.errMsg;
        } else {
            return null;
        }
    }

    @Override
    public String getErrDetail() {
        if (err != null) {
            return err.errDetail;
        } else {
            return null;
        }
    }

    public String getErrNo() {
        if (err != null) {
            return err.errNo;
        } else {
            return null;
        }
    }

    public String getErrCode() {
        if (err != null) {
            return err.errCode;
        } else {
            return null;
        }
    }

    public String getErrAction() {
        if (err != null) {
            return err.errAction;
        } else {
            return null;
        }
    }

    public String getErrActionParam() {
        if (err != null) {
            return err.errActionParam;
        } else {
            return null;
        }
    }
}
