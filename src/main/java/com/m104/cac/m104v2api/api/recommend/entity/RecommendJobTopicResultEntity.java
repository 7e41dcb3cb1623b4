/*
 * Gson target for the topic list response. It holds the JOBS array as RecommendJobTopicEntity
 * items, which is null when the key is absent.
 */
package com.m104.cac.m104v2api.api.recommend.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendJobTopicResultEntity {

    @SerializedName("JOBS")
    private List<RecommendJobTopicEntity> jobs;

    public List<RecommendJobTopicEntity> getJobs() {
        return jobs;
    }

    public void setJobs(List<RecommendJobTopicEntity> jobs) {
        this.jobs = jobs;
    }
}
