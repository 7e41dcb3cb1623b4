/*
 * Gson-mapped row of the SeniorityEntity list, holding an integer "EXP_JOB_ROLE", a text
 * "EXP_CAT_NO" and an integer "EXP_TIME" behind plain accessors.
 */
package com.m104.cac.m104v2api.api.resume.entity;

import com.google.gson.annotations.SerializedName;

public class SeniorityListEntity {


    @SerializedName("EXP_JOB_ROLE")
    private int expJobRole;
    /**
     * Kept as a String rather than an int, unlike its neighbours, so the code is carried as text
     * exactly as received.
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
