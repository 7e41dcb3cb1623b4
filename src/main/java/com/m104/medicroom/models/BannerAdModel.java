/*
 * Carries a banner's image URL and click URL, filled from the AD_URL and AD_CLICK_URL JSON keys,
 * on top of the parent's error block. Reading a Parcel mirrors writing one: the parent's data
 * first, then adUrl, then adClickUrl.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BannerAdModel extends MedicRoomErrorModel {
	@SerializedName(value = "AD_URL")
	public String adUrl;
	
	@SerializedName(value = "AD_CLICK_URL")
	public String adClickUrl;
	
	public BannerAdModel() {
		super();
	}

	public BannerAdModel(Parcel source) {
		super(source);
		adUrl = source.readString();
		adClickUrl = source.readString();
	}
	
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest, flags);
    	dest.writeString(adUrl);
    	dest.writeString(adClickUrl);
    }
    
    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<BannerAdModel> CREATOR = new Parcelable.Creator<BannerAdModel>() {
        public BannerAdModel createFromParcel(Parcel source) {
            return new BannerAdModel(source); 
        }
 
        public BannerAdModel[] newArray(int size) {
            return new BannerAdModel[size];
        }
    };
}
