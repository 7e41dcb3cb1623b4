/*
 * Describes one job in a list with detail fields, adding six Gson-mapped fields to those of
 * JobListBaseEntity; missing JSON keys leave these fields null.
 */
package com.m104.cac.m104v2api.api.general.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.company.entity.WelfareDataEntity;

import java.util.List;

/**
 * These keys must not also be declared in JobListBaseEntity, because Gson rejects a class whose
 * hierarchy maps the same JSON name twice.
 */
public class JobListDetailEntity extends JobListBaseEntity {
    @SerializedName("JOB_ADDR_NO_DESCRIPT")
    private String jobAddrNoDescript;

    @SerializedName("SALARY")
    private String salary;

    /**
     * Kept as the raw text from the JSON; no date parsing happens here.
     */
    @SerializedName("APPEAR_DATE_UTC")
    private String appearDateUtc;

    @SerializedName("PERIOD")
    private String period;

    /**
     * A list of WelfareDataEntity objects that is null rather than empty when the key is absent;
     * the setter stores the caller's list itself, not a copy.
     */
    @SerializedName("COMPANY_WELFARE_TAG")
    private List<WelfareDataEntity> companyWelfareTag;

    @SerializedName("JOB_ON")
    private String jobOn;

    public String getJobAddrNoDescript() {
        return jobAddrNoDescript;
    }

    public void setJobAddrNoDescript(String jobAddrNoDescript) {
        this.jobAddrNoDescript = jobAddrNoDescript;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getAppearDateUtc() {
        return appearDateUtc;
    }

    public void setAppearDateUtc(String appearDateUtc) {
        this.appearDateUtc = appearDateUtc;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public List<WelfareDataEntity> getCompanyWelfareTag() {
        return companyWelfareTag;
    }

    public void setCompanyWelfareTag(List<WelfareDataEntity> companyWelfareTag) {
        this.companyWelfareTag = companyWelfareTag;
    }

    public String getJobOn() {
        return jobOn;
    }

    public void setJobOn(String jobOn) {
        this.jobOn = jobOn;
    }
}
