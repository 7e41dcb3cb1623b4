/*
 * A NAME string plus four FilterItemEntity lists under AREA, JOBCAT, RECOMMEND_JOBCAT and ROLE,
 * bound by Gson. Each list is null, not empty, when its key is absent. Each getter returns the
 * stored list, so changes through it alter this object.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyListFilterEntity {

    @SerializedName("NAME")
    private String name;

    @SerializedName("AREA")
    private List<FilterItemEntity> area;

    @SerializedName("JOBCAT")
    private List<FilterItemEntity> jobcat;

    /**
     * RECOMMEND_JOBCAT is filled independently of JOBCAT, and nothing here removes entries the two
     * share.
     */
    @SerializedName("RECOMMEND_JOBCAT")
    private List<FilterItemEntity> recommendJobcat;

    @SerializedName("ROLE")
    private List<FilterItemEntity> role;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FilterItemEntity> getArea() {
        return area;
    }

    public void setArea(List<FilterItemEntity> area) {
        this.area = area;
    }

    public List<FilterItemEntity> getJobcat() {
        return jobcat;
    }

    public void setJobcat(List<FilterItemEntity> jobcat) {
        this.jobcat = jobcat;
    }

    public List<FilterItemEntity> getRecommendJobcat() {
        return recommendJobcat;
    }

    public void setRecommendJobcat(List<FilterItemEntity> recommendJobcat) {
        this.recommendJobcat = recommendJobcat;
    }

    public List<FilterItemEntity> getRole() {
        return role;
    }

    public void setRole(List<FilterItemEntity> role) {
        this.role = role;
    }
}
