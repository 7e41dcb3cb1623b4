/*
 * One job taker's entry under a giver: name, time description, channel id, pid, unread flag and
 * in-time status, parsed by Gson. These records travel inside GiverItemModel's record list.
 * GiverItemModel parcels them with writeTypedList and readTypedList, which call this class's
 * writeToParcel and CREATOR once for each record.
 */
package com.m104.presentation.feature.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecordTakerModel extends MedicRoomErrorModel {

    @SerializedName("TAKER_NAME")
    public String name;

    @SerializedName("TIME_DESC")
    public String date;

    @SerializedName("CHANNEL_SID")
    public String channelId;

    @SerializedName("TAKER_PID")
    public String takerPid;

    /**
     * 是否有未讀訊息.
     */
    @SerializedName("HAS_UNREAD")
    public String hasUnread;

    @SerializedName("IN_TIME_STATUS")
    public String inTimeStatus;

    public RecordTakerModel() {
        super();
    }


    /**
     * Reads takerPid first, ahead of name, because writeToParcel writes it first. The order of the
     * field declarations plays no part; only these two methods must agree.
     */
    public RecordTakerModel(Parcel parcel) {
        super(parcel);
        takerPid = parcel.readString();
        name = parcel.readString();
        date = parcel.readString();
        channelId = parcel.readString();
        hasUnread = parcel.readString();
        inTimeStatus = parcel.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adds nothing from the base, so takerPid is the first value each record contributes to
        // the parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(takerPid);
        dest.writeString(name);
        dest.writeString(date);
        dest.writeString(channelId);
        dest.writeString(hasUnread);
        dest.writeString(inTimeStatus);
    }

    public static final Parcelable.Creator<RecordTakerModel> CREATOR = new Parcelable.Creator<RecordTakerModel>() {
        public RecordTakerModel createFromParcel(Parcel source) {
            return new RecordTakerModel(source);
        }

        public RecordTakerModel[] newArray(int size) {
            return new RecordTakerModel[size];
        }
    };
}
