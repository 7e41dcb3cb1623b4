/*
 * Adds no fields to MedicRoomErrorModel; it gives that base content its own concrete type and
 * CREATOR so it can be parcelled and rebuilt as this class.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestCheckingErrorModel extends MedicRoomErrorModel {

    public RequestCheckingErrorModel() {
    }

    public RequestCheckingErrorModel(Parcel in) {
        super(in);
    }

    /**
     * Delegates straight to the superclass, so the parcel layout is exactly the
     * MedicRoomErrorModel layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<RequestCheckingErrorModel> CREATOR = new Parcelable.Creator<RequestCheckingErrorModel>() {
        @Override
        public RequestCheckingErrorModel createFromParcel(Parcel in) {
            return new RequestCheckingErrorModel(in);
        }

        @Override
        public RequestCheckingErrorModel[] newArray(int size) {
            return new RequestCheckingErrorModel[size];
        }
    };
}
