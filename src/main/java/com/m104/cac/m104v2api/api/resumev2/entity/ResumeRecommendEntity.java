/*
 * Wraps the RECOMMENDERS array as a list of RecommenderEntity; the list is null rather than empty
 * when the key is missing, so check it before iterating.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeRecommendEntity {

    @SerializedName("RECOMMENDERS")
    private List<RecommenderEntity> recommenders;

    public List<RecommenderEntity> getRecommenders() {
        return recommenders;
    }

    public void setRecommenders(List<RecommenderEntity> recommenders) {
        this.recommenders = recommenders;
    }
}
