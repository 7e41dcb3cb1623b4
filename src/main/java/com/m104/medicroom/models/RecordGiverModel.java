package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.FieldKey;

/**
 * One giver record: picture URL, user name, company, job title, channel sid and time text, all
 * strings.
 */
public class RecordGiverModel extends MedicRoomErrorModel {
    @FieldKey("PIC_URL")
    public String picUrl;
    @FieldKey("USER_NAME")
    public String userName;
    @FieldKey("COMPANY_NAME")
    public String companyName;
    @FieldKey("JOB_TITLE")
    public String jobTitle;
    @FieldKey("CHANNEL_SID")
    public String channelSid;
    @FieldKey("TIME_DESC")
    public String timeDesc;
    /**
     * TakerFinishedModel parcels a no-arg instance in place of a null records field.
     */
    public RecordGiverModel() {

    }

    /**
     * Parent fields first, then the six strings in write order. A new field must go at the same
     * position in both methods.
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
