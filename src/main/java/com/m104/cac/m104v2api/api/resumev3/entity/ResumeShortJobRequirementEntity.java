/*
 * Holds the short job-requirement section: role codes, job and city category lists, a shift flag,
 * work-interval codes with a free-text note, and a completion flag. ResumeJobRequirementEntity
 * extends it, so Gson fills these same keys on the full version too.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeShortJobRequirementEntity {

    //求職狀態
    @SerializedName("ROLE")
    private List<Integer> role;

    //期望職務
    @SerializedName("JOB_CAT")
    private List<String> jobCat;

    //期望地點
    @SerializedName("CITY_CAT")
    private List<String> cityCat;

    //是否可接受輪班
    @SerializedName("ACCEPT_SHIFT")
    private boolean acceptShift;

    //上班時段
    @SerializedName("WORK_INTERVAL")
    private List<Integer> workInterval;

    //上班時段補充
    @SerializedName("WORK_INTERVAL_DESC")
    private String workIntervalDesc;

    //資訊是否已完善
    @SerializedName("COMPLETED")
    private boolean completed;


    /**
     * ROLE is a list of int codes, not a single value. It is null when absent.
     */
    public List<Integer> getRole() {
        return role;
    }

    public void setRole(List<Integer> role) {
        this.role = role;
    }

    /**
     * JOB_CAT and CITY_CAT hold string codes. The lists are returned as is, and changes made to
     * them show in this entity.
     */
    public List<String> getJobCat() {
        return jobCat;
    }

    public void setJobCat(List<String> jobCat) {
        this.jobCat = jobCat;
    }

    public List<String> getCityCat() {
        return cityCat;
    }

    public void setCityCat(List<String> cityCat) {
        this.cityCat = cityCat;
    }

    /**
     * WORK_INTERVAL is an int list, and WORK_INTERVAL_DESC is a separate string that nothing here
     * ties to it.
     */
    public List<Integer> getWorkInterval() {
        return workInterval;
    }

    public void setWorkInterval(List<Integer> workInterval) {
        this.workInterval = workInterval;
    }

    public String getWorkIntervalDesc() {
        return workIntervalDesc;
    }

    public void setWorkIntervalDesc(String workIntervalDesc) {
        this.workIntervalDesc = workIntervalDesc;
    }

    /**
     * Reads false when ACCEPT_SHIFT is absent.
     */
    public boolean getAcceptShift() {
        return acceptShift;
    }

    public void setAcceptShift(boolean acceptShift) {
        this.acceptShift = acceptShift;
    }

    /**
     * COMPLETED arrives as a flag and is not computed from the lists.
     */
    public boolean getCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
