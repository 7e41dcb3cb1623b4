/*
 * Describes one seniority row: a job role int, a category number kept as a String and an
 * experience time int.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

public class SeniorityListEntity {
    @SerializedName("EXP_JOB_ROLE")
    private int expJobRole;

    /**
     * Kept as a String while its sibling fields are ints, so it is compared as text, not as a
     * number.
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
