/*
 * Holds one page of a listing response: a status, page number, record count and total pages as
 * strings, plus three lists of ad banners, givers and filters. Gson fills the fields from the keys
 * below, and the parcel layout is the superclass part, the four strings, then the three lists in a
 * fixed order.
 */
package com.m104.medicroom.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TakerUnfinisedModel extends MedicRoomErrorModel {
    @SerializedName("STATUS")
    public String status;
    @SerializedName("PAGE")
    public String page;
    /**
     * Numbers arrive as strings; anything doing arithmetic on page, recordCount or totalPage must
     * parse them first.
     */
    @SerializedName("RECORDCOUNT")
    public String recordCount;
    @SerializedName("TOTALPAGE")
    public String totalPage;
    /**
     * The initializers give each list an empty value when Gson finds no matching key, and let the
     * parcel constructor fill them in place.
     */
    @SerializedName("AD_LIST")
    public List<BannerAdModel> bannerAdModelList = new ArrayList<>();
    @SerializedName("GIVER_LIST")
    public List<GiverItemModel> giverModelList = new ArrayList<>();
    @SerializedName("FILTER_LIST")
    public List<MedicRoomFilterModel> medicRoomFilterList = new ArrayList<>();

    public TakerUnfinisedModel() {
    }

    public TakerUnfinisedModel(Parcel in) {
        super(in);
        status = in.readString();
        page = in.readString();
        recordCount = in.readString();
        totalPage = in.readString();
        // readTypedList needs non-null lists and fills them in place; the read order of ads,
        // givers, filters must match the write order below.
        in.readTypedList(bannerAdModelList, BannerAdModel.CREATOR);
        in.readTypedList(giverModelList, GiverItemModel.CREATOR);
        in.readTypedList(medicRoomFilterList, MedicRoomFilterModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(status);
        dest.writeString(page);
        dest.writeString(recordCount);
        dest.writeString(totalPage);

        // Each null list is written as an empty one, so the reader sees a count of zero and the
        // matching list stays empty instead of breaking the typed-list read.
        if(bannerAdModelList == null){
            dest.writeTypedList(new ArrayList<BannerAdModel>());
        }else{
            dest.writeTypedList(bannerAdModelList);
        }
        if(giverModelList == null){
            dest.writeTypedList(new ArrayList<GiverItemModel>());
        }else{
            dest.writeTypedList(giverModelList);
        }
        if(medicRoomFilterList == null){
            dest.writeTypedList(new ArrayList<MedicRoomFilterModel>());
        }else{
            dest.writeTypedList(medicRoomFilterList);
        }
    }

    public static final Parcelable.Creator<TakerUnfinisedModel> CREATOR = new Parcelable.Creator<TakerUnfinisedModel>() {
        @Override
        public TakerUnfinisedModel createFromParcel(Parcel in) {
            return new TakerUnfinisedModel(in);
        }

        @Override
        public TakerUnfinisedModel[] newArray(int size) {
            return new TakerUnfinisedModel[size];
        }
    };

}
