package com.m104.presentation.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Carries the fields shown on one job listing card, with equality decided by job name and job
 * number only. The job number is fixed at construction and has no setter. Every other field is
 * mutable and starts as an empty string or false, so its getter returns non-null until a setter
 * stores null. No field is transient, so all of them travel with the card when it is serialized.
 */
public final class JobCard implements Serializable {

    //variables ///////////////////////////////////////////////////////////////

    private String jobNo, jobName = "", orgName = "", orgLogoUrl = "", orgNo = "", source = "";
    private boolean isApplied = false;
    private String jobLocation = "";
    private String jobExperienceReq = "";
    private String salary = "";
    private String dateTime = "";
    private boolean isSaved = false;
    private boolean jobOff = false;

    //constructor //////////////////////////////////////////////////////////////

    public JobCard(String jobNo) {
        this.jobNo = jobNo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JobCard)) return false;
        // Applied, saved, job-off and the other display strings are ignored, so two cards for the
        // same job with different saved states compare equal.
        final JobCard that = (JobCard) o;
        return Objects.equals(this.getJobName(), that.getJobName())
            && Objects.equals(this.getJobNo(), that.getJobNo());
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, keeping the equals/hashCode contract; because
        // jobName has a setter, renaming a card while it is in a HashSet or used as a HashMap key
        // leaves it in the wrong bucket.
        return Objects.hash(this.getJobName(), this.getJobNo());
    }

    //getter/setter ////////////////////////////////////////////////////////////


    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgLogoUrl() {
        return orgLogoUrl;
    }

    public void setOrgLogoUrl(String orgLogoUrl) {
        this.orgLogoUrl = orgLogoUrl;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getOrgNo() {
        return orgNo;
    }

    public void setOrgNo(String orgNo) {
        this.orgNo = orgNo;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isApplied() {
        return isApplied;
    }

    public void setApplied(boolean applied) {
        isApplied = applied;
    }

    public String getJobLocation() {
        return jobLocation;
    }

    public void setJobLocation(String jobLocation) {
        this.jobLocation = jobLocation;
    }

    public String getJobExperienceReq() {
        return jobExperienceReq;
    }

    public void setJobExperienceReq(String jobExperienceReq) {
        this.jobExperienceReq = jobExperienceReq;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public boolean isJobOff() {
        return jobOff;
    }

    public void setJobOff(boolean jobOff) {
        this.jobOff = jobOff;
    }
}
