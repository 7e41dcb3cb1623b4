/*
 * Describes one giver as returned in JSON, with the list of RecordTakerModel entries and several
 * string fields. Gson maps keys by SerializedName, and the name may arrive as name, USER_NAME or
 * GIVER_NAME. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, after the parent's error block, so any new field must be added at the same position in
 * both.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GiverItemModel extends MedicRoomErrorModel{
	@SerializedName(value = "STATUS")
	public String status;
	@SerializedName(value = "PIC_URL")
	public String iconUrl;
	@SerializedName(value = "name", alternate = {"USER_NAME", "GIVER_NAME"})
	public String name;
	@SerializedName(value = "COMPANY_NAME")
	public String title;
	@SerializedName(value = "JOB_TITLE")
	public String description;
	@SerializedName(value = "USER_STATUS")
	public String userStatus;
	@SerializedName(value = "GIVER_PID")
	public String giverPid;
	/**
	 * Set at declaration, so the list exists before the Parcel constructor body runs and
	 * readTypedList can fill it.
	 */
	@SerializedName(value = "RECORD_LIST")
	public List<RecordTakerModel> recordList = new ArrayList<RecordTakerModel>();
	@SerializedName(value = "IND_ID")
	public String indId;
	@SerializedName(value = "SHOW_HIDDEN_MSG")
	public String showHiddenMsg;
	
	public GiverItemModel(){
		super();
		recordList = new ArrayList<RecordTakerModel>();
	}
	
    public GiverItemModel(Parcel source) {
    	super(source);
    	status 		= 	source.readString();
    	iconUrl 	= 	source.readString();
    	name 		= 	source.readString();
    	title 		= 	source.readString();
    	description = 	source.readString();
    	userStatus	=	source.readString();
    	giverPid	=	source.readString();
    	// Fills the list made by the field initializer; the count that writeTypedList writes first
    	// decides how many entries are read.
    	source.readTypedList(recordList, RecordTakerModel.CREATOR);
    	indId		=	source.readString();
    	showHiddenMsg		= 	source.readString();
	}
 
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest, flags);
    	dest.writeString(status);
    	dest.writeString(iconUrl);
    	dest.writeString(name);
    	dest.writeString(title);
    	dest.writeString(description);
    	dest.writeString(userStatus);
    	dest.writeString(giverPid);
    	
    	// A null list is written as an empty one, so the reader always finds a count and the later
    	// fields stay aligned.
    	if(recordList == null){
	    	List<RecordTakerModel> tempList = new ArrayList<RecordTakerModel>();
	    	dest.writeTypedList(tempList);
    	} else {
    		dest.writeTypedList(recordList);
    	}
    	
    	dest.writeString(indId);
    	dest.writeString(showHiddenMsg);
    }
    
    public static final Parcelable.Creator<GiverItemModel> CREATOR = new Parcelable.Creator<GiverItemModel>() {
        public GiverItemModel createFromParcel(Parcel source) {
            return new GiverItemModel(source); 
        }
 
        public GiverItemModel[] newArray(int size) {
            return new GiverItemModel[size];
        }
    };

}
