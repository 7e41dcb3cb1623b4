/*
 * Holds the short resume detail that Gson maps from a JSON object with upper-case keys: basic
 * info, profile, education list, job list, job requirement, layout, experience constraint and
 * string tags. Each field is matched by its @SerializedName string, so renaming a Java field is
 * harmless but changing an annotation string stops that key from mapping. Keys missing from the
 * payload leave the field null. The getters and setters only read and write the stored references,
 * so a caller that changes a returned list also changes this object's list.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV2ShortDetailEntity {
    /**
     * 基本資料
     */
    @SerializedName("INFO")
    private ResumeShortInfoEntity info;
    /**
     * 專長
     */
    @SerializedName("PROFILE")
    private ResumeShortProfileEntity profile;
    /**
     * 教育
     */
    @SerializedName("EDU_LIST")
    private List<ResumeShortEducationEntity> eduList;
    /**
     * 工作經歷
     */
    @SerializedName("JOBS")
    private List<ResumeShortJobExperienceEntity> jobs;
    /**
     * 求職意願
     */
    @SerializedName("JOB_REQUIREMENT")
    private ResumeShortJobRequirementEntity jobRequirement;
    @SerializedName("LAYOUT")
    private ResumeV2LayoutEntity layout;
    @SerializedName("CONSTRAINT")
    private ResumeExperienceConstraintEntity constraint;
    /**
     * These tags are plain strings, unlike the keyword-entity tags on the skill entities, so both
     * cannot be handled by the same code.
     */
    @SerializedName("TAGS")
    private List<String> tags;

    /**
     * Returns null when INFO was absent, so callers must check it before reading nested fields.
     */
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

    public ResumeExperienceConstraintEntity getConstraint() {
        return constraint;
    }

    public void setConstraint(ResumeExperienceConstraintEntity constraint) {
        this.constraint = constraint;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
