/*
 * Holds a contact person's name with a job number and job text, read from JSON and exposed only
 * through getters.
 */
package com.m104.cac.m104v2api.api.phone.entity;

import com.google.gson.annotations.SerializedName;

public class ContactPersonEntity {
    @SerializedName("JOBNO")
    private String jobno;

    @SerializedName("JOB")
    private String job;

    @SerializedName("NAME")
    private String name;

    public String getJobno() {
        return jobno;
    }

    public String getJob() {
        return job;
    }

    public String getName() {
        return name;
    }
}
