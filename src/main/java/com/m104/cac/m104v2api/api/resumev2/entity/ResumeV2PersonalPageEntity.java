/*
 * A personal web page on a resume: its brand (site), URL, status and place in the list.
 */
package com.m104.cac.m104v2api.api.resumev2.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeV2PersonalPageEntity {
    @SerializedName("BRAND")
    private String brand;

    @SerializedName("URL")
    private String url;

    @SerializedName("STATUS")
    private String status;

    @SerializedName("SORT")
    private int sort;

    public String getBrand() {
        return brand;
    }

    public String getUrl() {
        return url;
    }

    public String getStatus() {
        return status;
    }

    public int getSort() {
        return sort;
    }
}
