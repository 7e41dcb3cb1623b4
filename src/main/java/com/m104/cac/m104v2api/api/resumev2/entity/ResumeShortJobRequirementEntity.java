/*
 * A plain Gson data holder for the lists and flags under ROLE, JOB_CAT, CITY_CAT, WORK_INTERVAL,
 * WORK_INTERVAL_DESC, ACCEPT_SHIFT and COMPLETED. Nothing here validates them or links them to one
 * another.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeShortJobRequirementEntity {
    /**
     * Each list field is null, not empty, when its key is missing from the JSON. The setters keep
     * the caller's list reference rather than a copy.
     */
    @SerializedName("ROLE")
    private List<Integer> role;
    @SerializedName("JOB_CAT")
    private List<String> jobCat;
    @SerializedName("CITY_CAT")
    private List<String> cityCat;
    /**
     * WORK_INTERVAL holds integer codes and WORK_INTERVAL_DESC holds a separate string. This class
     * does not derive one from the other, so nothing here keeps them in step.
     */
    @SerializedName("WORK_INTERVAL")
    private List<Integer> workInterval;
    @SerializedName("WORK_INTERVAL_DESC")
    private String workIntervalDesc;
    @SerializedName("ACCEPT_SHIFT")
    private boolean acceptShift;
    @SerializedName("COMPLETED")
    private boolean completed;

    public List<Integer> getRole() {
        return role;
    }

    public void setRole(List<Integer> role) {
        this.role = role;
    }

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

    public boolean getAcceptShift() {
        return acceptShift;
    }

    public void setAcceptShift(boolean acceptShift) {
        this.acceptShift = acceptShift;
    }

    public boolean getCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
