/*
 * Parsed reply of applyCancelV2, holding only the JOB_NO string, which is null when the key is
 * absent.
 */
package com.m104.cac.m104v2api.api.apply.entity;

import com.google.gson.annotations.SerializedName;

public class ApplyCancelResultEntity {

    @SerializedName("JOB_NO")
    private String jobNo;

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }
}
