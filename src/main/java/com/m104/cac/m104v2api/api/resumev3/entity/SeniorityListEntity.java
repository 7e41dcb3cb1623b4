/*
 * One seniority entry: an int EXP_JOB_ROLE, a string EXP_CAT_NO and an int EXP_TIME.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class SeniorityListEntity {
    @SerializedName("EXP_JOB_ROLE")
    private int expJobRole;
    /**
     * Stored as a String, so the category number is kept exactly as sent, including any leading
     * zeros that an int would drop.
     */
    @SerializedName("EXP_CAT_NO")
    private String expCatNo;
    @SerializedName("EXP_TIME")
    private int expTime;

    public int getExpJobRole() {
        return expJobRole;
    }

    public void setExpJobRole(int expJobRole) {
        this.expJobRole = expJobRole;
    }

    public String getExpCatNo() {
        return expCatNo;
    }

    public void setExpCatNo(String expCatNo) {
        this.expCatNo = expCatNo;
    }

    public int getExpTime() {
        return expTime;
    }

    public void setExpTime(int expTime) {
        this.expTime = expTime;
    }
}
