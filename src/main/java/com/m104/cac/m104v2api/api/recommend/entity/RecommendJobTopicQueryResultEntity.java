/*
 * Gson target for the topic query response. It holds only the SEARCH entry, decoded as an
 * AdListEntity.
 */
package com.m104.cac.m104v2api.api.recommend.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity;

public class RecommendJobTopicQueryResultEntity {

    @SerializedName("SEARCH")
    private AdListEntity search;

    public AdListEntity getSearch() {
        return search;
    }

    public void setSearch(AdListEntity search) {
        this.search = search;
    }
}
