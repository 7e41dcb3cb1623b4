/*
 * The short summary shown at the top of a job page: role, job name, area, salary, working period
 * and posting date.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;

public class JobMiniBoardEntity {
    @SerializedName("ROLE")
    private String role;

    @SerializedName("JOB")
    private String job;

    @SerializedName("JOB_ADDRESS_AREA")
    private String jobAddressArea;

    @SerializedName("SALARY")
    private String salary;

    @SerializedName("PERIOD")
    private String period;

    @SerializedName("APPEAR_DATE")
    private String appearDate;

    public String getRole() {
        return role;
    }

    public String getJob() {
        return job;
    }

    public String getJobAddressArea() {
        return jobAddressArea;
    }

    public String getSalary() {
        return salary;
    }

    public String getPeriod() {
        return period;
    }

    public String getAppearDate() {
        return appearDate;
    }
}
