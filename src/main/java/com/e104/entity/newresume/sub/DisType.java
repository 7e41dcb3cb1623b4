/*
 * Holds one disability's type and level codes. It can be passed as Serializable or as a
 * Parcelable, whose read and write go through the same two strings.
 */
package com.e104.entity.newresume.sub;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One disability of the resume owner: its type and level codes.
 */
public class DisType implements Serializable, Parcelable {

	private static final long serialVersionUID = 1L;

	private String TYPE;
	private String LEVEL;

	public String getTYPE() {
		return TYPE;
	}

	public void setTYPE(String TYPE) {
		this.TYPE = TYPE;
	}

	public String getLEVEL() {
		return LEVEL;
	}

	public void setLEVEL(String LEVEL) {
		this.LEVEL = LEVEL;
	}

	public DisType() {
	}

	/**
	 * Reads TYPE and then LEVEL, matching the order writeToParcel writes them. Changing one order
	 * without the other swaps the two values.
	 */
	protected DisType(Parcel in) {
		TYPE = in.readString();
		LEVEL = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(TYPE);
		dest.writeString(LEVEL);
	}

	@Override
	public int describeContents() {
		// 0 because the parcel holds no file descriptors.
		return 0;
	}

	/**
	 * Parcel looks up this static CREATOR to rebuild DisType objects and arrays.
	 */
	public static final Creator<DisType> CREATOR = new Creator<DisType>() {
		@Override
		public DisType createFromParcel(Parcel in) {
			return new DisType(in);
		}

		@Override
		public DisType[] newArray(int size) {
			return new DisType[size];
		}
	};
}
