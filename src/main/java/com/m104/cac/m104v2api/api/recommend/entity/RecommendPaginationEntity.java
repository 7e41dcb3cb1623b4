/*
 * One page of recommended jobs: the page values and jobs of PaginationEntity, the page type, the
 * keyword ads and the ads to mix in.
 */
package com.m104.cac.m104v2api.api.recommend.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity;
import com.m104.cac.m104v2api.api.ad.entity.AdPaginationEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;

import java.util.List;

public class RecommendPaginationEntity extends PaginationEntity<RecommendListEntity> {
    @SerializedName("PAGE_TYPE")
    private int pageType;

    @SerializedName("KEYWORD_AD")
    private List<AdListEntity> keywordAd;

    @SerializedName("AD")
    private AdPaginationEntity ad;

    public int getPageType() {
        return pageType;
    }

    public List<AdListEntity> getKeywordAd() {
        return keywordAd;
    }

    public AdPaginationEntity getAd() {
        return ad;
    }
}
