/*
 * One job in a company's job list: the fields of a job row plus whether the company pinned it and
 * its tags.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.JobListEntity;

import java.util.List;

public class CompanyJobListEntity extends JobListEntity {
    @SerializedName("IS_TOP")
    private String isTop;

    @SerializedName("TAGS")
    private List<String> tags;

    public String getIsTop() {
        return isTop;
    }

    public List<String> getTags() {
        return tags;
    }
}
