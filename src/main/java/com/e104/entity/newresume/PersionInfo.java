/*
 * ErrorModel subclass bundling basic, contact and job-wanted records so they can pass between
 * Android components as a Parcelable. writeToParcel writes the three records in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * must change together.
 */
package com.e104.entity.newresume;

import android.os.Parcel;
import android.os.Parcelable;

import com.e104.entity.error.ErrorModel;
import com.e104.entity.newresume.sub.BasicInfo;
import com.e104.entity.newresume.sub.ContactInfo;
import com.e104.entity.newresume.sub.JobWantedInfo;

public class PersionInfo extends ErrorModel implements Parcelable {

	private BasicInfo BASIC;
	private ContactInfo CONTACT;
	private JobWantedInfo JOB_WANTED;

	public PersionInfo() {
		super();
	}

	/**
	 * Each record is read with its own class's loader so its Parcelable type can be found; the
	 * order here must match writeToParcel.
	 */
	protected PersionInfo(Parcel in) {
		BASIC = in.readParcelable(BasicInfo.class.getClassLoader());
		CONTACT = in.readParcelable(ContactInfo.class.getClassLoader());
		JOB_WANTED = in.readParcelable(JobWantedInfo.class.getClassLoader());
	}

	/**
	 * Android looks up this static CREATOR to rebuild single instances and arrays from a Parcel.
	 */
	public static final Creator<PersionInfo> CREATOR = new Creator<PersionInfo>() {
		@Override
		public PersionInfo createFromParcel(Parcel in) {
			return new PersionInfo(in);
		}

		@Override
		public PersionInfo[] newArray(int size) {
			return new PersionInfo[size];
		}
	};

	public BasicInfo getBASIC() {
		return BASIC;
	}

	public void setBASIC(BasicInfo bASIC) {
		BASIC = bASIC;
	}

	public ContactInfo getCONTACT() {
		return CONTACT;
	}

	public void setCONTACT(ContactInfo cONTACT) {
		CONTACT = cONTACT;
	}

	public JobWantedInfo getJOB_WANTED() {
		return JOB_WANTED;
	}

	public void setJOB_WANTED(JobWantedInfo jOB_WANTED) {
		JOB_WANTED = jOB_WANTED;
	}

	@Override
	public int describeContents() {
		// Zero marks the parcel as holding no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Only these three fields go into the parcel; nothing inherited is written.
		dest.writeParcelable(BASIC, flags);
		dest.writeParcelable(CONTACT, flags);
		dest.writeParcelable(JOB_WANTED, flags);
	}

}
