/*
 * Holds a Twilio identity and access token as plain public strings, parcelled after the superclass
 * part in the order identity, then token.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TwilioTokenModel extends MedicRoomErrorModel {
    public String identity;
    public String token;

    public TwilioTokenModel() {

    }

    /**
     * Reads identity before token, matching writeToParcel; swapping either side would put the
     * token into identity.
     */
    public TwilioTokenModel(Parcel in) {
        super(in);
        identity = in.readString();
        token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(identity);
        dest.writeString(token);
    }

    public static final Parcelable.Creator<TwilioTokenModel> CREATOR = new Parcelable.Creator<TwilioTokenModel>() {
        @Override
        public TwilioTokenModel createFromParcel(Parcel in) {
            return new TwilioTokenModel(in);
        }

        @Override
        public TwilioTokenModel[] newArray(int size) {
            return new TwilioTokenModel[size];
        }
    };

}
