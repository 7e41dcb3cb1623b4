/*
 * Holds an identity and access token returned for the Twilio service, plus any server error
 * through its base class. Without SerializedName, Gson matches the keys identity and token by
 * field name.
 */
package com.m104.presentation.feature.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TwilioTokenModel extends MedicRoomErrorModel {

    public String identity;

    public String token;

    public TwilioTokenModel() {
        super();
    }


    /**
     * Reads identity and then token after the base part, mirroring writeToParcel.
     */
    public TwilioTokenModel(Parcel parcel) {
        super(parcel);
        identity = parcel.readString();
        token = parcel.readString();
    }


    /**
     * Calls the base first, which writes nothing, then writes identity and token in the order the
     * constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(identity);
        dest.writeString(token);
    }

    public static final Parcelable.Creator<TwilioTokenModel> CREATOR = new Parcelable.Creator<TwilioTokenModel>() {
        public TwilioTokenModel createFromParcel(Parcel source) {
            return new TwilioTokenModel(source);
        }

        public TwilioTokenModel[] newArray(int size) {
            return new TwilioTokenModel[size];
        }
    };
}
