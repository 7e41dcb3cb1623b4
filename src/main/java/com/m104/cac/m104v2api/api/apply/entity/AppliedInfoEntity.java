/*
 * Adds the applied-job fields of a record detail on top of whatever JobListBaseEntity maps, and
 * forms the INFO object inside AppliedDetailEntity. All six values are kept as raw JSON strings.
 */
package com.m104.cac.m104v2api.api.apply.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.general.entity.JobListBaseEntity;

public class AppliedInfoEntity extends JobListBaseEntity {

    @SerializedName("JOB_ADDR_NO_DESCRIPT")
    private String jobAddrNoDescript;
    public String getJobAddrNoDescript() {
        return jobAddrNoDescript;
    }
    public void setJobAddrNoDescript(String jobAddrNoDescript) {
        this.jobAddrNoDescript = jobAddrNoDescript;
    }

    @SerializedName("SALARY")
    private String salary;
    public String getSalary() {
        return salary;
    }
    public void setSalary(String salary) {
        this.salary = salary;
    }

    @SerializedName("PERIOD")
    private String period;

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    @SerializedName("JOB_ON")
    private String jobOn;

    public String getJobOn() {
        return jobOn;
    }

    public void setJobOn(String jobOn) {
        this.jobOn = jobOn;
    }

    /**
     * The UTC appearance date stays unparsed text, so any date formatting or time-zone conversion
     * has to happen in the caller.
     */
    @SerializedName("APPEAR_DATE_UTC")
    private String appearDateUtc;

    public String getAppearDateUtc() {
        return appearDateUtc;
    }

    public void setAppearDateUtc(String appearDateUtc) {
        this.appearDateUtc = appearDateUtc;
    }

    /**
     * The reply status is a plain string rather than an enum, so any value the server sends passes
     * through unchanged.
     */
    @SerializedName("REPLY_STATUS")
    private String replyStatus;

    public String getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(String replyStatus) {
        this.replyStatus = replyStatus;
    }
}
