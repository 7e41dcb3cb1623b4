/*
 * The fields every job row shares: the job's number and name and its company's number and name.
 * The job list entities extend it with their own keys.
 */
package com.m104.cac.m104v2api.api.general.entity;

import com.google.gson.annotations.SerializedName;

public class JobListBaseEntity {
    @SerializedName("JOBNO")
    private String jobno;

    @SerializedName("JOB")
    private String job;

    @SerializedName("CUSTNO")
    private String custno;

    @SerializedName("NAME")
    private String name;

    public String getJobno() {
        return jobno;
    }

    public void setJobno(String jobno) {
        this.jobno = jobno;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getCustno() {
        return custno;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
