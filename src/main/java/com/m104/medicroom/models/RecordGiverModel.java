/*
 * Holds one giver record from a JSON response, mapped through the Gson keys below: picture URL,
 * user name, company, job title, channel sid and a time description, all kept as received strings.
 * The parcel constructor and writeToParcel share one field order, with the superclass part first.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecordGiverModel extends MedicRoomErrorModel {
    @SerializedName("PIC_URL")
    public String picUrl;
    @SerializedName("USER_NAME")
    public String userName;
    @SerializedName("COMPANY_NAME")
    public String companyName;
    @SerializedName("JOB_TITLE")
    public String jobTitle;
    @SerializedName("CHANNEL_SID")
    public String channelSid;
    /**
     * Kept as the server's display text; nothing here parses it into a date.
     */
    @SerializedName("TIME_DESC")
    public String timeDesc;
    public RecordGiverModel() {

    }

    /**
     * Reads the superclass part, then the six strings in the order writeToParcel writes them;
     * adding a field means adding it at the same position on both sides.
     */
    public RecordGiverModel(Parcel in) {
        super(in);
        picUrl = in.readString();
        userName = in.readString();
        companyName = in.readString();
        jobTitle = in.readString();
        channelSid = in.readString();
        timeDesc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(picUrl);
        dest.writeString(userName);
        dest.writeString(companyName);
        dest.writeString(jobTitle);
        dest.writeString(channelSid);
        dest.writeString(timeDesc);
    }

    public static final Parcelable.Creator<RecordGiverModel> CREATOR = new Parcelable.Creator<RecordGiverModel>() {
        @Override
        public RecordGiverModel createFromParcel(Parcel in) {
            return new RecordGiverModel(in);
        }

        @Override
        public RecordGiverModel[] newArray(int size) {
            return new RecordGiverModel[size];
        }
    };

}
