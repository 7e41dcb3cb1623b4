/*
 * One company the user follows: the shared company fields of CompanyListBaseEntity plus whether it
 * is saved and subscribed, its job count and text, welfare tags, source and how many of its jobs
 * the user follows.
 */
package com.m104.cac.m104v2api.api.saved.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.company.entity.CompanyListBaseEntity;
import com.m104.cac.m104v2api.api.company.entity.WelfareDataEntity;

import java.util.List;

public class SavedCompanyListEntity extends CompanyListBaseEntity {
    @SerializedName("SAVED")
    private String saved;

    @SerializedName("SUBSCRIBED")
    private String subscribed;

    @SerializedName("JOB_COUNTS")
    private String jobCounts;

    @SerializedName("JOB_DISPLAY")
    private String jobDisplay;

    @SerializedName("COMPANY_WELFARE_TAG")
    private List<WelfareDataEntity> companyWelfareTag;

    @SerializedName("SOURCE")
    private String source;

    @SerializedName("FOLLOWED_JOBS")
    private int followedJobs;

    public String getSaved() {
        return saved;
    }

    public String getSubscribed() {
        return subscribed;
    }

    public String getJobCounts() {
        return jobCounts;
    }

    public String getJobDisplay() {
        return jobDisplay;
    }

    public List<WelfareDataEntity> getCompanyWelfareTag() {
        return companyWelfareTag;
    }

    public String getSource() {
        return source;
    }

    public int getFollowedJobs() {
        return followedJobs;
    }
}
