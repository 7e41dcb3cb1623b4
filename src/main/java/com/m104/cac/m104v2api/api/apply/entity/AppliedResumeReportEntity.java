/*
 * The analysis of the resume sent with an application: resume version and type, and the status
 * code of each improvement area.
 */
package com.m104.cac.m104v2api.api.apply.entity;

import com.google.gson.annotations.SerializedName;

public class AppliedResumeReportEntity {
    @SerializedName("VERSION_NO")
    private String versionNo;

    @SerializedName("TYPE")
    private int type;

    @SerializedName("JOB_CATEGORY")
    private int jobCategory;

    @SerializedName("EXPERIENCE")
    private int experience;

    @SerializedName("SKILL")
    private int skill;

    @SerializedName("AUTOBIOGRAPHY")
    private int autobiography;

    public String getVersionNo() {
        return versionNo;
    }

    public int getType() {
        return type;
    }

    public int getJobCategory() {
        return jobCategory;
    }

    public int getExperience() {
        return experience;
    }

    public int getSkill() {
        return skill;
    }

    public int getAutobiography() {
        return autobiography;
    }
}
