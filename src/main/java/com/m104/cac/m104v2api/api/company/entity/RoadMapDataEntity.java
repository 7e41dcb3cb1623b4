/*
 * One milestone in a company's history: when and what.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

public class RoadMapDataEntity {
    @SerializedName("TIME_DESC")
    private String timeDesc;

    @SerializedName("CONTENT")
    private String content;

    public String getTimeDesc() {
        return timeDesc;
    }

    public String getContent() {
        return content;
    }
}
