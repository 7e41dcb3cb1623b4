/*
 * The user's job-search preference: role type, roles, areas and job categories.
 */
package com.m104.cac.m104v2api.api.recommend.form;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The role type is a single string, while roles, areas and categories are lists; all four are null
 * until set.
 */
public class PreferenceForm {
    @SerializedName("ROLE_TYPE")
    private String roleType;

    /**
     * Roles here are strings, whereas CompanyJobForm holds its roles as integers.
     */
    @SerializedName("ROLE")
    private List<String> role;

    @SerializedName("JOB_AREA")
    private List<String> jobArea;

    @SerializedName("JOB_CAT")
    private List<String> jobCat;

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public List<String> getRole() {
        return role;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later edits to that list show up in this
     * form; the area and category setters do the same.
     */
    public void setRole(List<String> role) {
        this.role = role;
    }

    public List<String> getJobArea() {
        return jobArea;
    }

    public void setJobArea(List<String> jobArea) {
        this.jobArea = jobArea;
    }

    public List<String> getJobCat() {
        return jobCat;
    }

    public void setJobCat(List<String> jobCat) {
        this.jobCat = jobCat;
    }
}
