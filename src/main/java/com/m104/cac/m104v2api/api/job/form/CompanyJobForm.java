/*
 * The filter of a company's job list: page and size, areas, categories, roles, job-name keyword,
 * order and source.
 */
package com.m104.cac.m104v2api.api.job.form;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Each field is written under the upper-case key in its SerializedName, so renaming a Java field
 * keeps the JSON the same, but editing a key changes it.
 */
public class CompanyJobForm {
    @SerializedName("PAGE")
    private int page;

    /**
     * Page and page size are plain ints, so until they are set they hold 0 rather than being
     * absent.
     */
    @SerializedName("PGSZ")
    private int pgsz;

    @SerializedName("JOB_AREA")
    private List<String> jobArea;

    @SerializedName("JOB_CAT")
    private List<String> jobCat;

    /**
     * Roles are integers here, while areas and categories are string codes.
     */
    @SerializedName("ROLE")
    private List<Integer> role;

    @SerializedName("JOB_NAME")
    private String jobName;

    @SerializedName("ORDER")
    private int order;

    /**
     * ORDER and ASC are two separate ints; nothing here checks their values or ties one to the
     * other.
     */
    @SerializedName("ASC")
    private int asc;

    @SerializedName("SOURCE")
    private String source;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPgsz() {
        return pgsz;
    }

    public void setPgsz(int pgsz) {
        this.pgsz = pgsz;
    }

    public List<String> getJobArea() {
        return jobArea;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list change this form;
     * setJobCat and setRole work the same way.
     */
    public void setJobArea(List<String> jobArea) {
        this.jobArea = jobArea;
    }

    public List<String> getJobCat() {
        return jobCat;
    }

    public void setJobCat(List<String> jobCat) {
        this.jobCat = jobCat;
    }

    public List<Integer> getRole() {
        return role;
    }

    public void setRole(List<Integer> role) {
        this.role = role;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getAsc() {
        return asc;
    }

    public void setAsc(int asc) {
        this.asc = asc;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
