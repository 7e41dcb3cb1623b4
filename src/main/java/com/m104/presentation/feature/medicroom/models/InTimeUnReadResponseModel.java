/*
 * Carries the unread-message flag of an in-time reply on top of the base response data. Both the
 * Parcel constructor and writeToParcel hand off to the superclass first, so hasUnread always
 * follows the base fields in the stream.
 */
package com.m104.presentation.feature.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InTimeUnReadResponseModel extends MedicRoomErrorModel {

    private static final long serialVersionUID = 6866978338878090144L;

    /**
     * 是否有未讀訊息.
     */
    @SerializedName("HAS_UNREAD")
    public String hasUnread;


    /**
     * The only constructor takes a Parcel, so instances come from the CREATOR or from code that
     * already holds a parcel.
     */
    public InTimeUnReadResponseModel(Parcel parcel) {
        super(parcel);
        hasUnread = parcel.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first so the base fields sit ahead of hasUnread, matching the read order in
        // the constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(hasUnread);
    }

    public static final Parcelable.Creator<InTimeUnReadResponseModel> CREATOR = new Parcelable.Creator<InTimeUnReadResponseModel>() {
        public InTimeUnReadResponseModel createFromParcel(Parcel source) {
            return new InTimeUnReadResponseModel(source);
        }

        public InTimeUnReadResponseModel[] newArray(int size) {
            return new InTimeUnReadResponseModel[size];
        }
    };
}
