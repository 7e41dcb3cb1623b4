/*
 * Extends ChatMsgModel with time, msg and msgIdx fields, and delegates all parcelling to the
 * superclass.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TakerChatMsgModel extends ChatMsgModel {
    public String time;
    public String msg;
    public long msgIdx;

    public TakerChatMsgModel() {
    }

    /**
     * Reads only what ChatMsgModel wrote; time, msg and msgIdx are not part of the parcel, so a
     * rebuilt object holds them at null, null and 0.
     */
    public TakerChatMsgModel(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<TakerChatMsgModel> CREATOR = new Parcelable.Creator<TakerChatMsgModel>() {
        @Override
        public TakerChatMsgModel createFromParcel(Parcel in) {
            return new TakerChatMsgModel(in);
        }

        @Override
        public TakerChatMsgModel[] newArray(int size) {
            return new TakerChatMsgModel[size];
        }
    };

}
