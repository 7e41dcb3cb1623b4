/*
 * Holds the STATUS and MESSAGE returned when a giver starts or ends a consultation, on top of the
 * parent's error block. Both fields are parceled after the parent's data in one fixed order, and
 * CREATOR rebuilds instances from a Parcel.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Giver開始看診，結束看診的回呼
 *
 */
public class GiverSetStatusModel extends MedicRoomErrorModel {
	@SerializedName(value = "STATUS")
	public String status;
	
	@SerializedName(value = "MESSAGE")
	public String message;
	
	public GiverSetStatusModel(){
		super();
	}

	/**
	 * Reads status and then message, the order that writeToParcel uses.
	 */
	public GiverSetStatusModel(Parcel source) {
		super(source);
		status = source.readString();
		message = source.readString();
	}
	
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest, flags);
    	dest.writeString(status);
    	dest.writeString(message);
    }
    
    public static final Parcelable.Creator<GiverSetStatusModel> CREATOR = new Parcelable.Creator<GiverSetStatusModel>() {
        public GiverSetStatusModel createFromParcel(Parcel source) {
            return new GiverSetStatusModel(source); 
        }
 
        public GiverSetStatusModel[] newArray(int size) {
            return new GiverSetStatusModel[size];
        }
    };
}
