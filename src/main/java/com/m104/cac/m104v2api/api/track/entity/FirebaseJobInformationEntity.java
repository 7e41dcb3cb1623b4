/*
 * Holds the job details returned by GetFirebaseJobInfo, read from JSON by Gson. Each
 * @SerializedName maps an upper-case JSON key such as "JOB_NO" onto a camel-case field. The Java
 * fields can therefore be renamed freely, but the annotation strings must match the server's keys
 * exactly. Scalar values are strings, while coded attributes are IdValueEntity objects or lists of
 * them. The getters and setters only read and write the fields.
 */
package com.m104.cac.m104v2api.api.track.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.IdValueEntity;

import java.util.List;

public class FirebaseJobInformationEntity {
    /**
     * Without this annotation Gson would look for the key "jobNo" and leave the field null. Any
     * key the JSON omits or sets to null also leaves its field null, so callers must null-check
     * every getter.
     */
    @SerializedName("JOB_NO")
    private String jobNo;
    @SerializedName("CUST_NO")
    private String custNo;
    @SerializedName("NAME")
    private String name;
    @SerializedName("JOB")
    private String job;
    @SerializedName("ROLE")
    private IdValueEntity role;
    @SerializedName("COMPANY_INDUSTRY")
    private IdValueEntity companyIndustry;
    @SerializedName("JOB_AREA")
    private IdValueEntity jobArea;
    /**
     * A missing JOB_CATEGORIES key gives null here, not an empty list; only an empty JSON array
     * gives an empty list. The same holds for every list field below.
     */
    @SerializedName("JOB_CATEGORIES")
    private List<IdValueEntity> jobCategories;
    @SerializedName("HR_ACTIVE_TAG")
    private String hrActiveTag;
    @SerializedName("LANGUAGES")
    private List<IdValueEntity> languages;
    @SerializedName("PCS_SKILLS")
    private List<IdValueEntity> pcsSkills;
    @SerializedName("JOB_SKILLS")
    private List<IdValueEntity> jobSkills;
    @SerializedName("CERTS")
    private List<IdValueEntity> certs;

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public String getCustNo() {
        return custNo;
    }

    public void setCustNo(String custNo) {
        this.custNo = custNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public IdValueEntity getRole() {
        return role;
    }

    public void setRole(IdValueEntity role) {
        this.role = role;
    }

    public IdValueEntity getCompanyIndustry() {
        return companyIndustry;
    }

    public void setCompanyIndustry(IdValueEntity companyIndustry) {
        this.companyIndustry = companyIndustry;
    }

    public IdValueEntity getJobArea() {
        return jobArea;
    }

    public void setJobArea(IdValueEntity jobArea) {
        this.jobArea = jobArea;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it also changes
     * this entity. The list setters likewise keep the caller's list by reference.
     */
    public List<IdValueEntity> getJobCategories() {
        return jobCategories;
    }

    public void setJobCategories(List<IdValueEntity> jobCategories) {
        this.jobCategories = jobCategories;
    }

    public String getHrActiveTag() {
        return hrActiveTag;
    }

    public void setHrActiveTag(String hrActiveTag) {
        this.hrActiveTag = hrActiveTag;
    }

    public List<IdValueEntity> getLanguages() {
        return languages;
    }

    public void setLanguages(List<IdValueEntity> languages) {
        this.languages = languages;
    }

    public List<IdValueEntity> getPcsSkills() {
        return pcsSkills;
    }

    public void setPcsSkills(List<IdValueEntity> pcsSkills) {
        this.pcsSkills = pcsSkills;
    }

    public List<IdValueEntity> getJobSkills() {
        return jobSkills;
    }

    public void setJobSkills(List<IdValueEntity> jobSkills) {
        this.jobSkills = jobSkills;
    }

    public List<IdValueEntity> getCerts() {
        return certs;
    }

    public void setCerts(List<IdValueEntity> certs) {
        this.certs = certs;
    }
}
