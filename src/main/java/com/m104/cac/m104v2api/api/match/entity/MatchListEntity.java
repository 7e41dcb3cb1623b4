/*
 * Models one page of match results that Gson reads from JSON: the CONDITION behind it, the matched
 * jobs, recommended jobs, an ad block and paging values. Each field maps to its annotated key, and
 * the accessors only read or replace fields.
 */
package com.m104.cac.m104v2api.api.match.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdPaginationEntity;

import java.util.List;

public class MatchListEntity {
    @SerializedName("CONDITION")
    private MatchConditionEntity condition;

    /**
     * Matched and recommended jobs are separate lists of the same MatchJobListEntity type; either
     * one is null when its key is absent.
     */
    @SerializedName("MATCHED_LIST")
    private List<MatchJobListEntity> matchedList;

    @SerializedName("RECOMMEND")
    private List<MatchJobListEntity> recommend;

    @SerializedName("AD")
    private AdPaginationEntity ad;

    /**
     * Paging values stay Strings as received, so callers must parse them before any arithmetic or
     * comparison; compared as text, "10" sorts before "9".
     */
    @SerializedName("PAGE")
    private String page;

    @SerializedName("PAGE_SIZE")
    private String pageSize;

    @SerializedName("PAGE_COUNT")
    private String pageCount;

    @SerializedName("RECORD_COUNT")
    private String recordCount;

    /**
     * Kept as a String with no conversion, so any numeric use needs parsing first.
     */
    @SerializedName("LAST_READ_TIME_MS")
    private String lastReadTimeMs;

    /**
     * Stored and returned unchanged; nothing here interprets the pointer.
     */
    @SerializedName("NEXT_PAGE_POINTER")
    private String nextPagePointer;

    public MatchConditionEntity getCondition() {
        return condition;
    }

    public void setCondition(MatchConditionEntity condition) {
        this.condition = condition;
    }

    public List<MatchJobListEntity> getMatchedList() {
        return matchedList;
    }

    public void setMatchedList(List<MatchJobListEntity> matchedList) {
        this.matchedList = matchedList;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getLastReadTimeMs() {
        return lastReadTimeMs;
    }

    public void setLastReadTimeMs(String lastReadTimeMs) {
        this.lastReadTimeMs = lastReadTimeMs;
    }

    public AdPaginationEntity getAd() {
        return ad;
    }

    public void setAd(AdPaginationEntity ad) {
        this.ad = ad;
    }

    public List<MatchJobListEntity> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<MatchJobListEntity> recommend) {
        this.recommend = recommend;
    }

    public String getNextPagePointer() {
        return nextPagePointer;
    }

    public void setNextPagePointer(String nextPagePointer) {
        this.nextPagePointer = nextPagePointer;
    }
}
