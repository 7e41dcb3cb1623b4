/*
 * Adds a JOB_EXP_SIZE int to the inherited constraint fields; it stays 0 when the key is missing.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeExperienceConstraintEntity extends ResumeConstraintEntity {


    @SerializedName("JOB_EXP_SIZE")
    private int jobExpSize;


    public int getJobExpSize() {
        return jobExpSize;
    }

    public void setJobExpSize(int jobExpSize) {
        this.jobExpSize = jobExpSize;
    }
}
