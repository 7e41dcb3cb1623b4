/*
 * Holds one resume candidate of a name, a vNo and an update time, all strings from JSON, parcelled
 * after the superclass part in a fixed order.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResumeCandidateModel extends MedicRoomErrorModel {
    @SerializedName("RESUME_NAME")
    public String resumeName;
    @SerializedName("VNO")
    public String vNo;
    /**
     * Kept as the received text; no date parsing happens here.
     */
    @SerializedName("UPDATE_TIME")
    public String updateTime;
    public ResumeCandidateModel() {

    }

    /**
     * Reads resumeName, vNo, updateTime in that order, matching writeToParcel; each may be null if
     * it was written as null.
     */
    public ResumeCandidateModel(Parcel in) {
        super(in);
        resumeName = in.readString();
        vNo = in.readString();
        updateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(resumeName);
        dest.writeString(vNo);
        dest.writeString(updateTime);
    }

    public static final Parcelable.Creator<ResumeCandidateModel> CREATOR = new Parcelable.Creator<ResumeCandidateModel>() {
        @Override
        public ResumeCandidateModel createFromParcel(Parcel in) {
            return new ResumeCandidateModel(in);
        }

        @Override
        public ResumeCandidateModel[] newArray(int size) {
            return new ResumeCandidateModel[size];
        }
    };

}
