/*
 * Groups a JOBS list with SENIORITY and CONSTRAINT objects, so Gson reads all three from one
 * nested JSON object.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2ExperienceEntity {
    /**
     * Each of the three fields is null when its key is missing. The setters keep the reference
     * they are given rather than a copy, so callers share the same list and objects.
     */
    @SerializedName("JOBS")
    private List<ResumeV2JobExperienceEntity> jobs;
    @SerializedName("SENIORITY")
    private SeniorityEntity seniority;
    @SerializedName("CONSTRAINT")
    private ResumeConstraintEntity constraint;

    public List<ResumeV2JobExperienceEntity> getJobs() {
        return jobs;
    }

    public void setJobs(List<ResumeV2JobExperienceEntity> jobs) {
        this.jobs = jobs;
    }

    public SeniorityEntity getSeniority() {
        return seniority;
    }

    public void setSeniority(SeniorityEntity seniority) {
        this.seniority = seniority;
    }

    public ResumeConstraintEntity getConstraint() {
        return constraint;
    }

    public void setConstraint(ResumeConstraintEntity constraint) {
        this.constraint = constraint;
    }
}
