/*
 * What a search keyword is taken for (job, company, and so on).
 */
package com.m104.cac.m104v2api.api.recommend.entity;

import com.google.gson.annotations.SerializedName;

public class RecommendSearchTypeEntity {
    @SerializedName("SEARCH_TYPE")
    private String searchType;

    public String getSearchType() {
        return searchType;
    }
}
