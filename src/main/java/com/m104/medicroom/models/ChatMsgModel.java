/*
 * Abstract base for chat messages that holds the text, line index and time string. Subclasses
 * parcel their own fields after these.
 */
package com.m104.medicroom.models;

import android.os.Parcel;

public abstract class ChatMsgModel extends MedicRoomErrorModel{
	public String msg;							// 訊息內容
	public long msgIdx;							// 訊息行號
	public String time;							// 訊息時間
	
	public ChatMsgModel(){
		super();
	}

	public ChatMsgModel(Parcel source) {
		super(source);
		// The read order msgIdx, msg, time must match writeToParcel exactly.
		msgIdx = source.readLong();
		msg = source.readString();
		time = source.readString();
	}
	
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest, flags);
    	dest.writeLong(msgIdx);
    	dest.writeString(msg);
    	dest.writeString(time);
    }
}
