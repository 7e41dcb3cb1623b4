/*
 * Bundles six badge values as strings and makes them Parcelable so they can be passed between
 * Android components. writeToParcel writes the six fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two sequences must
 * stay in step, because values are matched by position only.
 */
package com.e104.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBadge implements Parcelable{
	//================================================
    //  Object Feild
    //================================================
	private String companysavedlistBadge="0";
	/**
	 * Each badge starts as "0" when built with the no-argument constructor; a setter or a parcel
	 * can replace it, including with null.
	 */
	private String jobmatchedlistBadge="0";
	private String companynoticedlistBadge="0";
	private String companybrowsedlistBadge="0";
	private String jobmatchedlistSubBadge="0";
	private String mobilecallbadgeBadge="0";

	//================================================
    //  Constructor
    //================================================

	public UserBadge() {}
	
	//Parcel
	protected UserBadge(Parcel in) {
		// Reads in the exact order writeToParcel writes; swapping or adding a field on one side
		// alone would shift every later value into the wrong field.
		companysavedlistBadge = in.readString();
		jobmatchedlistBadge = in.readString();
		companynoticedlistBadge = in.readString();
		companybrowsedlistBadge = in.readString();
		jobmatchedlistSubBadge = in.readString();
		mobilecallbadgeBadge = in.readString();
	}

	/**
	 * Android uses CREATOR to rebuild instances: createFromParcel delegates to the protected
	 * constructor, and newArray returns an array whose slots are all null.
	 */
	public static final Creator<UserBadge> CREATOR = new Creator<UserBadge>() {
		@Override
		public UserBadge createFromParcel(Parcel in) {
			return new UserBadge(in);
		}

		@Override
		public UserBadge[] newArray(int size) {
			return new UserBadge[size];
		}
	};

	//================================================
    //  Getter && Setter
    //================================================	
	public String getCompanysavedlistBadge() {
		return companysavedlistBadge;
	}
	public void setCompanysavedlistBadge(String companysavedlistBadge) {
		this.companysavedlistBadge = companysavedlistBadge;
	}
	public String getJobmatchedlistBadge() {
		return jobmatchedlistBadge;
	}
	public void setJobmatchedlistBadge(String jobmatchedlistBadge) {
		this.jobmatchedlistBadge = jobmatchedlistBadge;
	}
	public String getCompanynoticedlistBadge() {
		return companynoticedlistBadge;
	}
	public void setCompanynoticedlistBadge(String companynoticedlistBadge) {
		this.companynoticedlistBadge = companynoticedlistBadge;
	}
	public String getCompanybrowsedlistBadge() {
		return companybrowsedlistBadge;
	}
	public void setCompanybrowsedlistBadge(String companybrowsedlistBadge) {
		this.companybrowsedlistBadge = companybrowsedlistBadge;
	}
	public String getJobmatchedlistSubBadge() {
		return jobmatchedlistSubBadge;
	}
	public void setJobmatchedlistSubBadge(String jobmatchedlistSubBadge) {
		this.jobmatchedlistSubBadge = jobmatchedlistSubBadge;
	}
	public String getMobilecallbadgeBadge() {
		return mobilecallbadgeBadge;
	}
	public void setMobilecallbadgeBadge(String mobilecallbadgeBadge) {
		this.mobilecallbadgeBadge = mobilecallbadgeBadge;
	}

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors, which matches the fact that only
		// strings are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(companysavedlistBadge);
		dest.writeString(jobmatchedlistBadge);
		dest.writeString(companynoticedlistBadge);
		dest.writeString(companybrowsedlistBadge);
		dest.writeString(jobmatchedlistSubBadge);
		dest.writeString(mobilecallbadgeBadge);
	}
}
