/*
 * One page of the companies that viewed the user's resume: the page values and rows of
 * PaginationEntity, and the ads to show with them.
 */
package com.m104.cac.m104v2api.api.browsed.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdPaginationEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;

public class BrowsedMePaginationV2Entity extends PaginationEntity<BrowsedMeCompanyV2ListEntity> {
    @SerializedName("AD")
    private AdPaginationEntity ad;

    public AdPaginationEntity getAd() {
        return ad;
    }
}
