/*
 * Adds an INDUSTRY key, parsed as an int that stays 0 when absent, on top of the fields
 * JobListEntity maps.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.JobListEntity;

public class JobSearchListEntity extends JobListEntity {

    @SerializedName("INDUSTRY")
    private int industry;

    public int getIndustry() {
        return industry;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
    }
}
