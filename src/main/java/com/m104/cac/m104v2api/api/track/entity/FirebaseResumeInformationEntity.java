/*
 * Holds the resume details returned by GetFirebaseResumeInfo, filled by Gson through the
 * @SerializedName keys, which must match the server's JSON keys exactly. Most attributes are lists
 * of IdValueEntity. completedBlocks is a list of plain strings, and schoolLeaveDate is kept as
 * unparsed text. Getters and setters pass values and list references through unchanged.
 */
package com.m104.cac.m104v2api.api.track.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.IdValueEntity;

import java.util.List;

public class FirebaseResumeInformationEntity {

    @SerializedName("PERSONA")
    private String persona;
    /**
     * As a primitive int, progress reads 0 when PROGRESS is absent or null as well as when the
     * server sends 0, so these cases cannot be told apart. A non-integer number such as 12.5 makes
     * Gson's parse fail.
     */
    @SerializedName("PROGRESS")
    private int progress;
    @SerializedName("COMPLETED_BLOCKS")
    private List<String> completedBlocks;
    @SerializedName("AGE")
    private IdValueEntity age;
    @SerializedName("ROLES")
    private List<IdValueEntity> roles;
    @SerializedName("JOB_CATEGORIES")
    private List<IdValueEntity> jobCategories;
    @SerializedName("INDUSTRIES")
    private List<IdValueEntity> industries;
    @SerializedName("JOB_AREAS")
    private List<IdValueEntity> jobAreas;
    /**
     * The key spelling "JOB_EXPERINECE_CATEGORIES" must stay exactly as written, since Gson
     * matches keys character for character.
     */
    @SerializedName("JOB_EXPERINECE_CATEGORIES")
    private List<IdValueEntity> jobExperineceCategories;
    /**
     * Stored as the raw string from the JSON, so any date checking or parsing is left to the code
     * that reads it.
     */
    @SerializedName("SCHOOL_LEAVE_DATE")
    private String schoolLeaveDate;

    public String getPersona() {
        return persona;
    }

    public void setPersona(String persona) {
        this.persona = persona;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public List<String> getCompletedBlocks() {
        return completedBlocks;
    }

    public void setCompletedBlocks(List<String> completedBlocks) {
        this.completedBlocks = completedBlocks;
    }

    public IdValueEntity getAge() {
        return age;
    }

    public void setAge(IdValueEntity age) {
        this.age = age;
    }

    public List<IdValueEntity> getRoles() {
        return roles;
    }

    public void setRoles(List<IdValueEntity> roles) {
        this.roles = roles;
    }

    public List<IdValueEntity> getJobCategories() {
        return jobCategories;
    }

    public void setJobCategories(List<IdValueEntity> jobCategories) {
        this.jobCategories = jobCategories;
    }

    public List<IdValueEntity> getIndustries() {
        return industries;
    }

    public void setIndustries(List<IdValueEntity> industries) {
        this.industries = industries;
    }

    public List<IdValueEntity> getJobAreas() {
        return jobAreas;
    }

    public void setJobAreas(List<IdValueEntity> jobAreas) {
        this.jobAreas = jobAreas;
    }

    public List<IdValueEntity> getJobExperineceCategories() {
        return jobExperineceCategories;
    }

    public void setJobExperineceCategories(List<IdValueEntity> jobExperineceCategories) {
        this.jobExperineceCategories = jobExperineceCategories;
    }

    public String getSchoolLeaveDate() {
        return schoolLeaveDate;
    }

    public void setSchoolLeaveDate(String schoolLeaveDate) {
        this.schoolLeaveDate = schoolLeaveDate;
    }
}
