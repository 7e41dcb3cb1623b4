/*
 * One job of a short resume: firm, job name, dates, whether the user still works there, and its
 * place in the list.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps these fields from the upper-case JSON keys; a missing key leaves a string null,
 * IS_STILL_WORK false and SORT_ID 0.
 */
public class ResumeShortJobExperienceEntity {
    @SerializedName("FIRM_NAME")
    private String firmName;

    @SerializedName("JOB_NAME")
    private String jobName;

    /**
     * Start and end dates are unparsed strings, so neither their format nor their order is checked
     * here.
     */
    @SerializedName("START_DATE")
    private String startDate;

    @SerializedName("END_DATE")
    private String endDate;

    /**
     * The getter is named getIsStillWork rather than isStillWork, so bean tools see a property
     * called isStillWork; Gson works on the field and uses the annotated key either way.
     */
    @SerializedName("IS_STILL_WORK")
    private boolean isStillWork;

    @SerializedName("SORT_ID")
    private int sortId;

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean getIsStillWork() {
        return isStillWork;
    }

    public void setIsStillWork(boolean isStillWork) {
        this.isStillWork = isStillWork;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }
}
