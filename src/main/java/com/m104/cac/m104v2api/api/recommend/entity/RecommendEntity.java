/*
 * Gson target for job recommendation lists. It holds two pages of the same
 * RecommendPaginationEntity type, RECOMMEND_LIST and NEW_LIST, plus a SEND_READ_TIME string. The
 * accessors read and write these fields with no extra logic.
 */
package com.m104.cac.m104v2api.api.recommend.entity;

import com.google.gson.annotations.SerializedName;

public class RecommendEntity {

    @SerializedName("RECOMMEND_LIST")
    private RecommendPaginationEntity recommendList;

    /**
     * Same type as recommendList, so both pages can be handled by the same paging code. This field
     * stays null if NEW_LIST is absent.
     */
    @SerializedName("NEW_LIST")
    private RecommendPaginationEntity newList;

    /**
     * Kept as text; no date parsing or validation happens here.
     */
    @SerializedName("SEND_READ_TIME")
    private String sendReadTime;

    public RecommendPaginationEntity getNewList() {
        return newList;
    }

    public void setNewList(RecommendPaginationEntity newList) {
        this.newList = newList;
    }

    public RecommendPaginationEntity getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(RecommendPaginationEntity recommendList) {
        this.recommendList = recommendList;
    }

    public String getSendReadTime() {
        return sendReadTime;
    }

    public void setSendReadTime(String sendReadTime) {
        this.sendReadTime = sendReadTime;
    }
}
