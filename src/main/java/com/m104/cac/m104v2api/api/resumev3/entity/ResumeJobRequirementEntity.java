/*
 * Describes a full job-requirement section. It adds job name, work description, a start-date
 * option and date, two AMS flags, industry categories, wage fields and a remote code to the short
 * requirement fields it inherits. Gson fills both layers from one JSON object. The numeric codes
 * are stored as raw ints with no range check.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson also reads the superclass fields (ROLE, JOB_CAT, CITY_CAT and the rest) into the same
 * instance.
 */
public class ResumeJobRequirementEntity extends ResumeShortJobRequirementEntity {

    //期望職務
    @SerializedName("JOB_NAME")
    private String jobName;

    //工作內容
    @SerializedName("WORK_DESC")
    private String workDesc;

    //到職日期設定(數值)
    @SerializedName("ON_JOB_OPTION")
    private int onJobOption;

    //到職日期設定(日期)
    @SerializedName("ON_JOB_DATE")
    private String onJobDate;

    //是否顯示AMS
    @SerializedName("SHOW_AMS")
    private boolean showAms;

    //是否開啟AMS
    @SerializedName("ACCEPT_AMS")
    private boolean acceptAms;

    //期望產業類別
    @SerializedName("IND_CAT")
    private List<String> indCat;

    //薪資方式
    @SerializedName("WAGE_TYPE")
    private int wageType;

    //薪資起始
    @SerializedName("WAGE_START")
    private int wageStart;

    //是否遠端工作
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

    /**
     * ON_JOB_OPTION and ON_JOB_DATE are separate keys and nothing here ties them together, so the
     * date may be null whatever the option holds.
     */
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

    /**
     * SHOW_AMS and ACCEPT_AMS are independent flags; both read false when absent.
     */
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

    /**
     * Returns the list reference itself, or null when IND_CAT is absent.
     */
    public List<String> getIndCat() {
        return indCat;
    }

    public void setIndCat(List<String> indCat) {
        this.indCat = indCat;
    }

    /**
     * A raw int code; an absent key gives 0.
     */
    public int getWageType() {
        return wageType;
    }

    public void setWageType(int wageType) {
        this.wageType = wageType;
    }

    /**
     * An absent WAGE_START reads as 0, the same as an explicit 0.
     */
    public int getWageStart() {
        return wageStart;
    }

    public void setWageStart(int wageStart) {
        this.wageStart = wageStart;
    }

    /**
     * REMOTE is an int, not a boolean, so callers compare codes rather than test truth.
     */
    public int getRemote() {
        return remote;
    }

    public void setRemote(int remote) {
        this.remote = remote;
    }
}
