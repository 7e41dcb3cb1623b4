package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The system line shown in a chat when the clinic session has ended (its text, row number and
 * time come from ChatMsgModel).
 */
public class ChatFinishTipModel extends ChatMsgModel {

    public ChatFinishTipModel() {
        super();
    }

    public ChatFinishTipModel(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ChatFinishTipModel> CREATOR = new Parcelable.Creator<ChatFinishTipModel>() {
        @Override
        public ChatFinishTipModel createFromParcel(Parcel in) {
            return new ChatFinishTipModel(in);
        }

        @Override
        public ChatFinishTipModel[] newArray(int size) {
            return new ChatFinishTipModel[size];
        }
    };
}
