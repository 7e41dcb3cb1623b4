/*
 * A chat message from a giver that adds an image URL to the base message fields. imgUrl is
 * parceled last, after everything ChatMsgModel writes, and CREATOR supplies the concrete factory
 * that the abstract base does not have.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GiverChatMsgModel extends ChatMsgModel{
	public String imgUrl;		// 如果有圖, 這裡會傳回圖的網址
	
	public GiverChatMsgModel(){
		super();
	}

	public GiverChatMsgModel(Parcel source) {
		super(source);
		imgUrl = source.readString();
	}
	
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest, flags);
    	dest.writeString(imgUrl);
    }
    
    public static final Parcelable.Creator<GiverChatMsgModel> CREATOR = new Parcelable.Creator<GiverChatMsgModel>() {
        public GiverChatMsgModel createFromParcel(Parcel source) {
            return new GiverChatMsgModel(source); 
        }
 
        public GiverChatMsgModel[] newArray(int size) {
            return new GiverChatMsgModel[size];
        }
    };
}
