/*
 * Gson target for the widget endpoints. It wraps one RECOMMENDS page of RecommendListEntity items,
 * the same page type used in CompletedResumeRecommendEntity.
 */
package com.m104.cac.m104v2api.api.recommend.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;

public class WidgetRecommendEntity {

    @SerializedName("RECOMMENDS")
    private PaginationEntity<RecommendListEntity> recommends;

    public PaginationEntity<RecommendListEntity> getRecommends() {
        return recommends;
    }

    public void setRecommends(PaginationEntity<RecommendListEntity> recommends) {
        this.recommends = recommends;
    }
}
