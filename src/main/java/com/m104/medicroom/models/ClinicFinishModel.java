/*
 * Holds the STATUS and MESSAGE returned when a consultation ends, plus the parent's error block.
 * Both strings are parceled after the parent's data, in the same order for reading and writing,
 * and CREATOR rebuilds instances from a Parcel.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 問診結束後的回呼
 *
 */
public class ClinicFinishModel extends MedicRoomErrorModel{
	@SerializedName(value = "STATUS")
	public String status;
	
	@SerializedName(value = "MESSAGE")
	public String message;
	
	public ClinicFinishModel(){
		super();
	}

	public ClinicFinishModel(Parcel source) {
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
    
    public static final Parcelable.Creator<ClinicFinishModel> CREATOR = new Parcelable.Creator<ClinicFinishModel>() {
        public ClinicFinishModel createFromParcel(Parcel source) {
            return new ClinicFinishModel(source); 
        }
 
        public ClinicFinishModel[] newArray(int size) {
            return new ClinicFinishModel[size];
        }
    };
}
