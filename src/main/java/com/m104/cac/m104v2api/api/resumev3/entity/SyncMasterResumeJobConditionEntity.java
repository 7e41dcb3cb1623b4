/*
 * The job conditions of the master resume: wanted area codes, industry codes and job category
 * codes.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyncMasterResumeJobConditionEntity {
    @SerializedName("CITY_CATEGORY")
    private List<String> cityCategory;

    @SerializedName("IND_CATEGORY")
    private List<String> indCategory;

    @SerializedName("JOB_CATEGORY")
    private List<String> jobCategory;

    public List<String> getCityCategory() {
        return cityCategory;
    }

    public List<String> getIndCategory() {
        return indCategory;
    }

    public List<String> getJobCategory() {
        return jobCategory;
    }
}
