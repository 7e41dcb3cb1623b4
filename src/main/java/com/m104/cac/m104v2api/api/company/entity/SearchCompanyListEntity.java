/*
 * Adds search-result fields to the shared list entry fields of CompanyListBaseEntity. Gson fills
 * both the inherited and the declared fields from one JSON object.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchCompanyListEntity extends CompanyListBaseEntity {
    @SerializedName("SAVED")
    private String saved;
    public String getSaved() {
        return saved;
    }
    public void setSaved(String saved) {
        this.saved = saved;
    }


    /**
     * JOB_COUNTS is a String, so a count needs parsing before arithmetic, and it may be null when
     * the key is absent.
     */
    @SerializedName("JOB_COUNTS")
    private String jobCounts;
    public String getJobCounts() {
        return jobCounts;
    }
    public void setJobCounts(String jobCounts) {
        this.jobCounts = jobCounts;
    }


    @SerializedName("JOB_DISPLAY")
    private String jobDisplay;
    public String getJobDisplay() {
        return jobDisplay;
    }
    public void setJobDisplay(String jobDisplay) {
        this.jobDisplay = jobDisplay;
    }


    /**
     * Same key and element type as the COMPANY_WELFARE_TAG list in CompanyDetailEntity.
     */
    @SerializedName("COMPANY_WELFARE_TAG")
    private List<WelfareDataEntity> companyWelfareTag;
    public List<WelfareDataEntity> getCompanyWelfareTag() {
        return companyWelfareTag;
    }
    public void setCompanyWelfareTag(List<WelfareDataEntity> companyWelfareTag) {
        this.companyWelfareTag = companyWelfareTag;
    }


    @SerializedName("SOURCE")
    private String source;
    public String getSource() {
        return source;
    }
    public void setSource(String source) {
        this.source = source;
    }
}
