/*
 * Carries a giver's picture URL, name, company, job title and GOLD_MSG text. Gson fills the
 * private fields from the annotated keys, and the values are exposed only through getters. The
 * five strings follow the parent's error block in the Parcel, in the same order for writing and
 * reading. Adding a field therefore means changing the constructor and writeToParcel together.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GoldMessageModel extends MedicRoomErrorModel {
	
	@SerializedName(value = "PIC_URL")
	private String picUrl;
	@SerializedName(value = "GIVER_NAME")
	private String giverName;
	@SerializedName(value = "COMPANY_NAME")
	private String companyName;
	@SerializedName(value = "JOB_TITLE")
	private String jobTitle;
	@SerializedName(value = "GOLD_MSG")
	private String goldMsg;
	
	public GoldMessageModel(){
		super();
	}

	public GoldMessageModel(Parcel source) {
		super(source);
		picUrl = source.readString();
		giverName = source.readString();
		companyName = source.readString();
		jobTitle = source.readString();
		goldMsg = source.readString();
	}
	
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest, flags);
    	dest.writeString(picUrl);
    	dest.writeString(giverName);
    	dest.writeString(companyName);
    	dest.writeString(jobTitle);
    	dest.writeString(goldMsg);
    }
    
    public static final Parcelable.Creator<GoldMessageModel> CREATOR = new Parcelable.Creator<GoldMessageModel>() {
        public GoldMessageModel createFromParcel(Parcel source) {
            return new GoldMessageModel(source); 
        }
 
        public GoldMessageModel[] newArray(int size) {
            return new GoldMessageModel[size];
        }
    };

	/**
	 * Each getter returns null when its key was absent from the JSON, since Gson leaves such
	 * fields unset.
	 */
	public String getPicUrl() {
		return picUrl;
	}

	public String getGiverName() {
		return giverName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public String getGoldMsg() {
		return goldMsg;
	}
    
    
}
