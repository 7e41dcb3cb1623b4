/*
 * Holds a checking response of a status, a message and a list of GoldMessageModel entries, filled
 * from JSON and parcelled after the superclass part. GoldMessageModel must itself be Parcelable
 * with a CREATOR for the list to round-trip.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RequestCheckingModel extends MedicRoomErrorModel {
    @SerializedName("STATUS")
    public String status;
    @SerializedName("MESSAGE")
    public String message;
    @SerializedName("SHOW_MSG_LIST")
    public List<GoldMessageModel> showMsgList;

    public RequestCheckingModel() {
    }

    public RequestCheckingModel(Parcel in) {
        super(in);
        status = in.readString();
        message = in.readString();
        // createTypedArrayList builds a new list from the parcel, so the field is replaced rather
        // than filled in place.
        showMsgList = in.createTypedArrayList(GoldMessageModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(status);
        dest.writeString(message);
        // A null list is written as an empty list, so the reading side gets an empty list rather
        // than null and code using showMsgList after a round trip need not null-check it.
        if(showMsgList == null){
            dest.writeTypedList(new ArrayList<GoldMessageModel>());
        }else {
            dest.writeTypedList(showMsgList);
        }
    }

    public static final Parcelable.Creator<RequestCheckingModel> CREATOR = new Parcelable.Creator<RequestCheckingModel>() {
        @Override
        public RequestCheckingModel createFromParcel(Parcel in) {
            return new RequestCheckingModel(in);
        }

        @Override
        public RequestCheckingModel[] newArray(int size) {
            return new RequestCheckingModel[size];
        }
    };

}
