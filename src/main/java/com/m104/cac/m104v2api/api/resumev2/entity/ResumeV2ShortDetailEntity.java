/*
 * Groups one short resume view into a single JSON object with seven sections: info, profile,
 * education list, job list, job requirement, layout and constraint. Each section sits under its
 * own upper-case key. Gson parses each nested entity on its own, and the matching getter and
 * setter pairs add no logic or checks between them.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2ShortDetailEntity {
    @SerializedName("INFO")
    private ResumeShortInfoEntity info;

    @SerializedName("PROFILE")
    private ResumeShortProfileEntity profile;

    /**
     * Holds one entry per EDU_LIST array element, in JSON order, and is null rather than empty
     * when the key is missing.
     */
    @SerializedName("EDU_LIST")
    private List<ResumeShortEducationEntity> eduList;

    @SerializedName("JOBS")
    private List<ResumeShortJobExperienceEntity> jobs;

    @SerializedName("JOB_REQUIREMENT")
    private ResumeShortJobRequirementEntity jobRequirement;

    @SerializedName("LAYOUT")
    private ResumeV2LayoutEntity layout;

    /**
     * Any section whose key is absent stays null, so readers of getConstraint, getLayout and the
     * other section getters should expect null.
     */
    @SerializedName("CONSTRAINT")
    private ResumeConstraintEntity constraint;

    public ResumeShortInfoEntity getInfo() {
        return info;
    }

    public void setInfo(ResumeShortInfoEntity info) {
        this.info = info;
    }

    public ResumeShortProfileEntity getProfile() {
        return profile;
    }

    public void setProfile(ResumeShortProfileEntity profile) {
        this.profile = profile;
    }

    public List<ResumeShortEducationEntity> getEduList() {
        return eduList;
    }

    public void setEduList(List<ResumeShortEducationEntity> eduList) {
        this.eduList = eduList;
    }

    public List<ResumeShortJobExperienceEntity> getJobs() {
        return jobs;
    }

    public void setJobs(List<ResumeShortJobExperienceEntity> jobs) {
        this.jobs = jobs;
    }

    public ResumeShortJobRequirementEntity getJobRequirement() {
        return jobRequirement;
    }

    public void setJobRequirement(ResumeShortJobRequirementEntity jobRequirement) {
        this.jobRequirement = jobRequirement;
    }

    public ResumeV2LayoutEntity getLayout() {
        return layout;
    }

    public void setLayout(ResumeV2LayoutEntity layout) {
        this.layout = layout;
    }

    public ResumeConstraintEntity getConstraint() {
        return constraint;
    }

    public void setConstraint(ResumeConstraintEntity constraint) {
        this.constraint = constraint;
    }
}
