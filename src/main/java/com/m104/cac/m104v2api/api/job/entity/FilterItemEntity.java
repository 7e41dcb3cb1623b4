/*
 * One choice of a company job-list filter: its code and its name.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;

public class FilterItemEntity {
    @SerializedName("NO")
    private String no;

    @SerializedName("NAME")
    private String name;

    public String getNo() {
        return no;
    }

    public String getName() {
        return name;
    }
}
