/*
 * Holds the error number, message, detail and code that an API reply may include, each starting as
 * an empty string. The Parcel constructor reads the four strings in the order writeToParcel writes
 * them.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.privitra.modules.common.model.AbstractBaseModel;

public class InnerErrorModel extends AbstractBaseModel{

	public String ERR_NO = "";
	public String ERR_MSG = "";
	public String ERR_DETAIL = "";
	public String ERROR_CODE = "";
	public InnerErrorModel(){}
	
	public InnerErrorModel(Parcel source) {
		super(source);
		
		ERR_NO = source.readString();
		ERR_MSG = source.readString();
		ERR_DETAIL = source.readString();
		ERROR_CODE = source.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(ERR_NO);
		dest.writeString(ERR_MSG);
		dest.writeString(ERR_DETAIL);
		dest.writeString(ERROR_CODE);
	}
	
	/**
	 * Rebuilds instances from a Parcel through the Parcel constructor.
	 */
	public static final Parcelable.Creator<InnerErrorModel> CREATOR = new Parcelable.Creator<InnerErrorModel>() {
        public InnerErrorModel createFromParcel(Parcel source) {
            return new InnerErrorModel(source); 
        }
 
        public InnerErrorModel[] newArray(int size) {
            return new InnerErrorModel[size];
        }
    };

}
