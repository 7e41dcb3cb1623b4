/*
 * Gson target for the completed-resume recommendation response. It holds a paged list of
 * RecommendListEntity items, a numeric PAGE_TYPE and a RESUME_STATUS string, each exposed through
 * a plain getter and setter.
 */
package com.m104.cac.m104v2api.api.recommend.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;

public class CompletedResumeRecommendEntity {

    @SerializedName("RECOMMEND_LIST")
    private PaginationEntity<RecommendListEntity> recommendList;

    /**
     * Declared as int, so a missing PAGE_TYPE decodes as 0 rather than null. A caller cannot tell
     * an absent value from an explicit zero.
     */
    @SerializedName("PAGE_TYPE")
    private int pageType;

    /**
     * Kept as the raw string; nothing here checks its value.
     */
    @SerializedName("RESUME_STATUS")
    private String resumeStatus;

    public PaginationEntity<RecommendListEntity> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(PaginationEntity<RecommendListEntity> recommendList) {
        this.recommendList = recommendList;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public String getResumeStatus() {
        return resumeStatus;
    }

    public void setResumeStatus(String resumeStatus) {
        this.resumeStatus = resumeStatus;
    }
}
