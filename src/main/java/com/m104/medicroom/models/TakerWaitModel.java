/*
 * Holds a waiting-state response of a status, a join flag and the giver's pid and name, all
 * strings from JSON, parcelled after the superclass part.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TakerWaitModel extends MedicRoomErrorModel {
    @SerializedName("STATUS")
    public String status;
    /**
     * Kept as the server's string rather than a boolean; callers compare its text.
     */
    @SerializedName("CAN_JOIN")
    public String canJoin;
    @SerializedName("GIVER_PID")
    public String giverPid;
    @SerializedName("GIVER_NAME")
    public String giverName;

    public TakerWaitModel() {

    }

    /**
     * Reads status, canJoin, giverPid, giverName in the order writeToParcel writes them; changing
     * one side alone shifts every later field.
     */
    public TakerWaitModel(Parcel in) {
        super(in);
        status = in.readString();
        canJoin = in.readString();
        giverPid = in.readString();
        giverName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(status);
        dest.writeString(canJoin);
        dest.writeString(giverPid);
        dest.writeString(giverName);
    }

    public static final Parcelable.Creator<TakerWaitModel> CREATOR = new Parcelable.Creator<TakerWaitModel>() {
        @Override
        public TakerWaitModel createFromParcel(Parcel in) {
            return new TakerWaitModel(in);
        }

        @Override
        public TakerWaitModel[] newArray(int size) {
            return new TakerWaitModel[size];
        }
    };

}
