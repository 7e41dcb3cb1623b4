/*
 * The map link of a job's address: longitude and latitude, the address text, a title, and the
 * link with its action.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;

public class MapDataEntity {
    @SerializedName("LON")
    private String lon;

    @SerializedName("LAT")
    private String lat;

    @SerializedName("DESC")
    private String desc;

    @SerializedName("TITLE")
    private String title;

    @SerializedName("LINK")
    private String link;

    @SerializedName("ACTION")
    private String action;

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getAction() {
        return action;
    }
}
