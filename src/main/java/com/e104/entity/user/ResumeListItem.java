/*
 * Represents one entry in a resume list as five String fields and can be passed between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. Both must be changed together, or values land in
 * the wrong fields.
 */
package com.e104.entity.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ResumeListItem implements Parcelable{

	private String VERSION_NO;
	private String RESUME_NAME;
	private String SWITCH_DESC;
	private String SWITCH;
	private String TYPE;
	
	public ResumeListItem(){};
	protected ResumeListItem(Parcel in) {
		VERSION_NO = in.readString();
		RESUME_NAME = in.readString();
		SWITCH_DESC = in.readString();
		SWITCH = in.readString();
		TYPE = in.readString();
	}

	public String getVERSION_NO(){
		return VERSION_NO;
	}
	
	public void setVERSION_NO(String value){
		this.VERSION_NO = value;
	}
	public String getRESUME_NAME(){
		return RESUME_NAME;
	}
	
	public void setRESUME_NAME(String value){
		this.RESUME_NAME = value;
	}
	public String getSWITCH_DESC(){
		return SWITCH_DESC;
	}
	
	public void setSWITCH_DESC(String value){
		this.SWITCH_DESC = value;
	}
	public String getSWITCH(){
		return SWITCH;
	}
	
	public void setSWITCH(String value){
		this.SWITCH = value;
	}

	public String getTYPE(){
		return TYPE;
	}
	
	public void setTYPE(String value){
		this.TYPE = value;
	}

	/**
	 * The Android framework uses CREATOR to rebuild instances. createFromParcel hands the Parcel
	 * to the protected constructor, and newArray only allocates an array of the requested size
	 * whose slots are all null.
	 */
	public static final Creator<ResumeListItem> CREATOR = new Creator<ResumeListItem>() {
		@Override
		public ResumeListItem createFromParcel(Parcel in) {
			return new ResumeListItem(in);
		}

		@Override
		public ResumeListItem[] newArray(int size) {
			return new ResumeListItem[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because none of the fields is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A new field has to be written here and read in the Parcel constructor at the same
		// position; readString returns null for a null that was written.
		dest.writeString(VERSION_NO);
		dest.writeString(RESUME_NAME);
		dest.writeString(SWITCH_DESC);
		dest.writeString(SWITCH);
		dest.writeString(TYPE);
	}
}
