/*
 * Holds one filter entry, a name and an id, filled from JSON through the Gson keys below and
 * passed between Android components as a Parcelable.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MedicRoomFilterModel extends MedicRoomErrorModel {
    @SerializedName("IND_NAME")
    public String indName;
    @SerializedName("IND_ID")
    public String indId;

    public MedicRoomFilterModel() {
    }

    /**
     * Reads the superclass part first, then indName and indId, in the same order writeToParcel
     * writes them; a string written as null reads back as null.
     */
    public MedicRoomFilterModel(Parcel in) {
        super(in);
        indName = in.readString();
        indId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must come first because the parcel constructor calls super(in)
        // before reading this class's strings.
        super.writeToParcel(dest, flags);
        dest.writeString(indName);
        dest.writeString(indId);
    }

    public static final Parcelable.Creator<MedicRoomFilterModel> CREATOR = new Parcelable.Creator<MedicRoomFilterModel>() {
        @Override
        public MedicRoomFilterModel createFromParcel(Parcel in) {
            return new MedicRoomFilterModel(in);
        }

        @Override
        public MedicRoomFilterModel[] newArray(int size) {
            return new MedicRoomFilterModel[size];
        }
    };

}
