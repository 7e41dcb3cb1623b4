/*
 * Describes one job in a search or list result: JobListBaseEntity's fields plus location, salary,
 * timing, the viewer's saved and applied state, nearby metro and tag lists, all mapped by Gson
 * from upper-case JSON keys. It repeats several keys of JobListDetailEntity but is a separate
 * class, so a change to one does not reach the other.
 */
package com.m104.cac.m104v2api.api.general.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.company.entity.WelfareDataEntity;

import java.util.List;

/**
 * As with JobListDetailEntity, none of these keys may also appear in JobListBaseEntity, or Gson
 * fails on the duplicate name.
 */
public class JobListEntity extends JobListBaseEntity {
    @SerializedName("JOB_ADDR_NO_DESCRIPT")
    private String jobAddrNoDescript;

    @SerializedName("SALARY")
    private String salary;

    @SerializedName("APPEAR_DATE_UTC")
    private String appearDateUtc;

    @SerializedName("PERIOD")
    private String period;

    @SerializedName("JOB_ON")
    private String jobOn;

    /**
     * SAVED and APPLIED are kept as Strings, not booleans, so callers must compare the received
     * text; a missing key gives null.
     */
    @SerializedName("SAVED")
    private String saved;

    @SerializedName("APPLIED")
    private String applied;

    /**
     * This and the two status fields after it are likewise raw strings, null when the server omits
     * them.
     */
    @SerializedName("APPLIED_STATUS")
    private String appliedStatus;

    @SerializedName("REPLY_STATUS")
    private String replyStatus;

    @SerializedName("VIEWED_RESUME_STATUS")
    private String viewedResumeStatus;

    /**
     * Text as received; nothing here checks it against a fixed set.
     */
    @SerializedName("SOURCE")
    private String source;

    @SerializedName("METRO_NEARBY")
    private String metroNearby;

    /**
     * The only primitive field: an absent METRO_DISTANCE leaves 0, which cannot be told apart from
     * a real distance of 0.
     */
    @SerializedName("METRO_DISTANCE")
    private int metroDistance;

    /**
     * Plain strings, unlike COMPANY_WELFARE_TAG, which holds WelfareDataEntity objects; both lists
     * are null, not empty, when absent.
     */
    @SerializedName("JOB_TAG")
    private List<String> jobTag;

    @SerializedName("COMPANY_WELFARE_TAG")
    private List<WelfareDataEntity> companyWelfareTag;

    public String getJobAddrNoDescript() {
        return jobAddrNoDescript;
    }

    public void setJobAddrNoDescript(String jobAddrNoDescript) {
        this.jobAddrNoDescript = jobAddrNoDescript;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getAppearDateUtc() {
        return appearDateUtc;
    }

    public void setAppearDateUtc(String appearDateUtc) {
        this.appearDateUtc = appearDateUtc;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getJobOn() {
        return jobOn;
    }

    public void setJobOn(String jobOn) {
        this.jobOn = jobOn;
    }

    public String getSaved() {
        return saved;
    }

    public void setSaved(String saved) {
        this.saved = saved;
    }

    public String getApplied() {
        return applied;
    }

    public void setApplied(String applied) {
        this.applied = applied;
    }

    public String getAppliedStatus() {
        return appliedStatus;
    }

    public void setAppliedStatus(String appliedStatus) {
        this.appliedStatus = appliedStatus;
    }

    public String getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(String replyStatus) {
        this.replyStatus = replyStatus;
    }

    public String getViewedResumeStatus() {
        return viewedResumeStatus;
    }

    public void setViewedResumeStatus(String viewedResumeStatus) {
        this.viewedResumeStatus = viewedResumeStatus;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMetroNearby() {
        return metroNearby;
    }

    public void setMetroNearby(String metroNearby) {
        this.metroNearby = metroNearby;
    }

    public int getMetroDistance() {
        return metroDistance;
    }

    public void setMetroDistance(int metroDistance) {
        this.metroDistance = metroDistance;
    }

    public List<String> getJobTag() {
        return jobTag;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getJobTag.
     */
    public void setJobTag(List<String> jobTag) {
        this.jobTag = jobTag;
    }

    public List<WelfareDataEntity> getCompanyWelfareTag() {
        return companyWelfareTag;
    }

    public void setCompanyWelfareTag(List<WelfareDataEntity> companyWelfareTag) {
        this.companyWelfareTag = companyWelfareTag;
    }
}
