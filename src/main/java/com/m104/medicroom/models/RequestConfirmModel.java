/*
 * Holds a confirm response of a status, a message, a channel name and sid, and a resume vno, all
 * strings filled from JSON through the keys below. The parcel constructor reads the superclass
 * part and then these five strings in the same order writeToParcel writes them.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RequestConfirmModel extends MedicRoomErrorModel {
    @SerializedName("STATUS")
    public String status;
    @SerializedName("MESSAGE")
    public String message;
    @SerializedName("CHANNEL_NAME")
    public String channelName;
    @SerializedName("CHANNEL_SID")
    public String channelSid;
    @SerializedName("RESUME_VNO")
    public String resumeVno;

    public RequestConfirmModel() {
    }

    /**
     * Order here is status, message, channelName, channelSid, resumeVno; any change must be
     * mirrored in writeToParcel or later strings land in the wrong fields.
     */
    public RequestConfirmModel(Parcel in) {
        super(in);
        status = in.readString();
        message = in.readString();
        channelName = in.readString();
        channelSid = in.readString();
        resumeVno = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(status);
        dest.writeString(message);
        dest.writeString(channelName);
        dest.writeString(channelSid);
        dest.writeString(resumeVno);
    }

    public static final Parcelable.Creator<RequestConfirmModel> CREATOR = new Parcelable.Creator<RequestConfirmModel>() {
        @Override
        public RequestConfirmModel createFromParcel(Parcel in) {
            return new RequestConfirmModel(in);
        }

        @Override
        public RequestConfirmModel[] newArray(int size) {
            return new RequestConfirmModel[size];
        }
    };

}
