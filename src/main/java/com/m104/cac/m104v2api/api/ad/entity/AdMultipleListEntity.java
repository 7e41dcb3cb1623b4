/*
 * One entry of a multiple-ad response, pairing the AD_ID_TYPE number with its paged ads from AD; a
 * missing AD_ID_TYPE leaves adIdType at 0.
 */
package com.m104.cac.m104v2api.api.ad.entity;

import com.google.gson.annotations.SerializedName;

public class AdMultipleListEntity {
    @SerializedName("AD_ID_TYPE")
    private int adIdType;
    @SerializedName("AD")
    private AdPaginationEntity ad;

    public int getAdIdType() {
        return adIdType;
    }

    public void setAdIdType(int adIdType) {
        this.adIdType = adIdType;
    }

    public AdPaginationEntity getAd() {
        return ad;
    }

    public void setAd(AdPaginationEntity ad) {
        this.ad = ad;
    }
}
