/*
 * Extends a paged result of T with an optional LIST_AD block of AdPaginationEntity, which stays
 * null when the response has no such key.
 */
package com.m104.cac.m104v2api.api.general.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdPaginationEntity;

public class PaginationWithAdEntity<T> extends PaginationEntity<T>{
    @SerializedName("LIST_AD")
    private AdPaginationEntity listAd;

    public AdPaginationEntity getListAd() {
        return listAd;
    }

    public void setListAd(AdPaginationEntity listAd) {
        this.listAd = listAd;
    }
}
