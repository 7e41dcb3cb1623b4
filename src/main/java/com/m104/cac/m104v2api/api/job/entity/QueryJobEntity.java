/*
 * Holds one job record as Gson decodes it from a JSON object, with the @SerializedName annotations
 * mapping its upper-case keys onto camel-case fields. Every field is a String, including SALARY,
 * NEED_EMP, SAVED and APPLIED, so callers must do any numeric or boolean reading themselves. The
 * getters and setters only read and write the fields, with no validation or conversion. There is
 * no shared state and no required order of calls.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the fields by reflection through the implicit no-argument constructor, and a key
 * missing from the JSON leaves its field null.
 */
public class QueryJobEntity {

    /**
     * Each annotation string must match the JSON key exactly, including case. Renaming the Java
     * field keeps the mapping, but editing the annotation text stops that value from being filled.
     */
    @SerializedName("JOBNO")
    private String jobno;
    @SerializedName("CUSTNO")
    private String custno;
    @SerializedName("JOB")
    private String job;
    @SerializedName("NAME")
    private String name;
    /**
     * APPEAR_TIME_UTC is kept as the raw response text, and this class never parses it as a date.
     */
    @SerializedName("APPEAR_TIME_UTC")
    private String appearTimeUtc;
    @SerializedName("JOBCAT")
    private String jobcat;
    @SerializedName("JOBCAT_DESCRIPT")
    private String jobcatDescript;
    @SerializedName("INDUSTRY")
    private String industry;
    @SerializedName("INDCAT")
    private String indcat;
    @SerializedName("SALARY")
    private String salary;
    /**
     * ADDR_NO and JOB_ADDR_NO are separate keys, each paired with its own _DESCRIPT text. The
     * class never relates the two pairs, so each is filled and read on its own.
     */
    @SerializedName("ADDR_NO")
    private String addrNo;
    @SerializedName("ADDR_NO_DESCRIPT")
    private String addrNoDescript;
    @SerializedName("JOB_ADDR_NO")
    private String jobAddrNo;
    @SerializedName("JOB_ADDR_NO_DESCRIPT")
    private String jobAddrNoDescript;
    @SerializedName("JOB_ADDRESS")
    private String jobAddress;
    @SerializedName("NEED_EMP")
    private String needEmp;
    @SerializedName("JOB_EXPERIENCE")
    private String jobExperience;
    /**
     * SAVED and APPLIED are strings rather than booleans, so a caller testing them must compare
     * against the exact text received, and null means the key was absent.
     */
    @SerializedName("SAVED")
    private String saved;;
    @SerializedName("APPLIED")
    private String applied;

    /**
     * Accessors return the stored reference as is, and setters overwrite it with no checks, null
     * included.
     */
    public String getJobno() {
        return jobno;
    }

    public void setJobno(String jobno) {
        this.jobno = jobno;
    }

    public String getCustno() {
        return custno;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppearTimeUtc() {
        return appearTimeUtc;
    }

    public void setAppearTimeUtc(String appearTimeUtc) {
        this.appearTimeUtc = appearTimeUtc;
    }

    public String getJobcat() {
        return jobcat;
    }

    public void setJobcat(String jobcat) {
        this.jobcat = jobcat;
    }

    public String getJobcatDescript() {
        return jobcatDescript;
    }

    public void setJobcatDescript(String jobcatDescript) {
        this.jobcatDescript = jobcatDescript;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIndcat() {
        return indcat;
    }

    public void setIndcat(String indcat) {
        this.indcat = indcat;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getAddrNo() {
        return addrNo;
    }

    public void setAddrNo(String addrNo) {
        this.addrNo = addrNo;
    }

    public String getAddrNoDescript() {
        return addrNoDescript;
    }

    public void setAddrNoDescript(String addrNoDescript) {
        this.addrNoDescript = addrNoDescript;
    }

    public String getJobAddrNo() {
        return jobAddrNo;
    }

    public void setJobAddrNo(String jobAddrNo) {
        this.jobAddrNo = jobAddrNo;
    }

    public String getJobAddrNoDescript() {
        return jobAddrNoDescript;
    }

    public void setJobAddrNoDescript(String jobAddrNoDescript) {
        this.jobAddrNoDescript = jobAddrNoDescript;
    }

    public String getJobAddress() {
        return jobAddress;
    }

    public void setJobAddress(String jobAddress) {
        this.jobAddress = jobAddress;
    }

    public String getNeedEmp() {
        return needEmp;
    }

    public void setNeedEmp(String needEmp) {
        this.needEmp = needEmp;
    }

    public String getJobExperience() {
        return jobExperience;
    }

    public void setJobExperience(String jobExperience) {
        this.jobExperience = jobExperience;
    }

    public String getSaved() {
        return saved;
    }

    public void setSaved(String saved) {
        this.saved = saved;
    }

    public String getApplied() {
        return applied;
    }

    public void setApplied(String applied) {
        this.applied = applied;
    }
}
