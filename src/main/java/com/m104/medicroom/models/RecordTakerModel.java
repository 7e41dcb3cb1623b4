/*
 * Holds one taker record of a name, a time text and a channel id, filled from JSON and parcelled
 * in a fixed field order after the superclass part.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecordTakerModel extends MedicRoomErrorModel {
    /**
     * The Java names differ from the JSON keys: name comes from TAKER_NAME, date from TIME_DESC
     * and channelId from CHANNEL_SID.
     */
    @SerializedName("TAKER_NAME")
    public String name;
    @SerializedName("TIME_DESC")
    public String date;
    @SerializedName("CHANNEL_SID")
    public String channelId;

    public RecordTakerModel() {

    }

    /**
     * Read order must match writeToParcel: superclass part, name, date, channelId.
     */
    public RecordTakerModel(Parcel in) {
        super(in);
        name = in.readString();
        date = in.readString();
        channelId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeString(date);
        dest.writeString(channelId);
    }

    public static final Parcelable.Creator<RecordTakerModel> CREATOR = new Parcelable.Creator<RecordTakerModel>() {
        @Override
        public RecordTakerModel createFromParcel(Parcel in) {
            return new RecordTakerModel(in);
        }

        @Override
        public RecordTakerModel[] newArray(int size) {
            return new RecordTakerModel[size];
        }
    };

}
