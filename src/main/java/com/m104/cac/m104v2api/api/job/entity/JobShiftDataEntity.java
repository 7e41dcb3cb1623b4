/*
 * One work shift a job offers: its code and its name.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;

public class JobShiftDataEntity {
    @SerializedName("ID")
    private String id;

    @SerializedName("NAME")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
