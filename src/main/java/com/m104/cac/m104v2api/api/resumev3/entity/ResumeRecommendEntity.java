/*
 * Wraps the RECOMMENDERS array so Gson can read it into a list of RecommenderEntity.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeRecommendEntity {

    /**
     * Null when RECOMMENDERS is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("RECOMMENDERS")
    private List<RecommenderEntity> recommenders;

    public List<RecommenderEntity> getRecommenders() {
        return recommenders;
    }

    public void setRecommenders(List<RecommenderEntity> recommenders) {
        this.recommenders = recommenders;
    }
}
