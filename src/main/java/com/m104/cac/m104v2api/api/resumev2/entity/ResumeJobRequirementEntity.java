/*
 * Extends the short job requirement fields of ResumeShortJobRequirementEntity with a job title, a
 * work description, a start-date option and date, the AMS flags, industry categories, wage
 * settings and a remote code, so one JSON object fills both levels. Gson includes the superclass
 * fields and rejects the class if any key here repeats one declared there.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeJobRequirementEntity extends ResumeShortJobRequirementEntity {

    @SerializedName("JOB_NAME")
    private String jobName;
    @SerializedName("WORK_DESC")
    private String workDesc;
    /**
     * ON_JOB_OPTION is a numeric code and ON_JOB_DATE a separate string; they are stored
     * independently, and nothing here keeps them consistent.
     */
    @SerializedName("ON_JOB_OPTION")
    private int onJobOption;
    @SerializedName("ON_JOB_DATE")
    private String onJobDate;
    /**
     * Both AMS flags default to false when their keys are absent.
     */
    @SerializedName("SHOW_AMS")
    private boolean showAms;
    @SerializedName("ACCEPT_AMS")
    private boolean acceptAms;
    /**
     * Industry category codes as strings; null when the key is missing.
     */
    @SerializedName("IND_CAT")
    private List<String> indCat;
    /**
     * Wage type and starting wage are plain ints that are 0 when absent; nothing here ties the
     * start value to the type.
     */
    @SerializedName("WAGE_TYPE")
    private int wageType;
    @SerializedName("WAGE_START")
    private int wageStart;
    @SerializedName("REMOTE")
    private int remote;

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getWorkDesc() {
        return workDesc;
    }

    public void setWorkDesc(String workDesc) {
        this.workDesc = workDesc;
    }

    public int getOnJobOption() {
        return onJobOption;
    }

    public void setOnJobOption(int onJobOption) {
        this.onJobOption = onJobOption;
    }

    public String getOnJobDate() {
        return onJobDate;
    }

    public void setOnJobDate(String onJobDate) {
        this.onJobDate = onJobDate;
    }

    public boolean getShowAms() {
        return showAms;
    }

    public void setShowAms(boolean showAms) {
        this.showAms = showAms;
    }

    public boolean getAcceptAms() {
        return acceptAms;
    }

    public void setAcceptAms(boolean acceptAms) {
        this.acceptAms = acceptAms;
    }

    public List<String> getIndCat() {
        return indCat;
    }

    public void setIndCat(List<String> indCat) {
        this.indCat = indCat;
    }

    public int getWageType() {
        return wageType;
    }

    public void setWageType(int wageType) {
        this.wageType = wageType;
    }

    public int getWageStart() {
        return wageStart;
    }

    public void setWageStart(int wageStart) {
        this.wageStart = wageStart;
    }

    public int getRemote() {
        return remote;
    }

    public void setRemote(int remote) {
        this.remote = remote;
    }
}
