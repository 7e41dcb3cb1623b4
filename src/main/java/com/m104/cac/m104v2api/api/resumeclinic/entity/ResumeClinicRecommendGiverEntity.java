/*
 * The advisors the resume clinic recommends: title, text, the advisors as ads and where the button
 * leads.
 */
package com.m104.cac.m104v2api.api.resumeclinic.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity;

import java.util.List;

public class ResumeClinicRecommendGiverEntity {
    @SerializedName("TITLE")
    private String title;

    @SerializedName("CONTENT")
    private String content;

    @SerializedName("GIVERS")
    private List<AdListEntity> givers;

    @SerializedName("GO_TO")
    private AdListEntity goTo;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<AdListEntity> getGivers() {
        return givers;
    }

    public AdListEntity getGoTo() {
        return goTo;
    }
}
