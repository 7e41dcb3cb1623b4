/*
 * Top-level multiple-ad result: Gson fills adList from AD_LIST, each element being one
 * AdMultipleListEntity group, and leaves it null when the key is absent.
 */
package com.m104.cac.m104v2api.api.ad.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdMultipleResultEntity {
    @SerializedName("AD_LIST")
    private List<AdMultipleListEntity> adList;

    public List<AdMultipleListEntity> getAdList() {
        return adList;
    }

    public void setAdList(List<AdMultipleListEntity> adList) {
        this.adList = adList;
    }
}
