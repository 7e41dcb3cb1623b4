/*
 * Holds one member's short profile as four strings read by Gson from NAME, HEADSHOT_URL, JOB_NAME
 * and PROFILE_LINK. It is the element type of CompanyMemberSimpleProfileListEntity. Any key the
 * JSON omits leaves its field null, so the URL fields need a null check before use.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

public class CompanyMemberSimpleProfileEntity {
    @SerializedName("NAME")
    private String name;
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }


    @SerializedName("HEADSHOT_URL")
    private String headshotUrl;
    public String getHeadshotUrl() {
        return headshotUrl;
    }
    public void setHeadshotUrl(String headshotUrl) {
        this.headshotUrl = headshotUrl;
    }


    @SerializedName("JOB_NAME")
    private String jobName;
    public String getJobName() {
        return jobName;
    }
    public void setJobName(String jobName) {
        this.jobName = jobName;
    }


    @SerializedName("PROFILE_LINK")
    private String profileLink;
    public String getProfileLink() {
        return profileLink;
    }
    public void setProfileLink(String profileLink) {
        this.profileLink = profileLink;
    }
}
