/*
 * A job page that a server page asks the app to open: the job's number.
 */
package com.m104.presentation.data.entity.event;

import com.google.gson.annotations.SerializedName;

public class EventJobEntity {
    @SerializedName("jobno")
    private String jobno;

    public String getJobno() {
        return jobno;
    }
}
