/*
 * Gson model for career-fair promotional text: NORMAL_TEXT maps to a plain string and
 * CAREER_FAIR_ADS to a list of AdListEntity. Fields absent from the JSON stay null, so
 * careerFairAds must be checked before iterating.
 */
package com.m104.cac.m104v2api.api.ad.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdCareerFairPromotionalTextEntity {
    @SerializedName("NORMAL_TEXT")
    private String normalText;
    @SerializedName("CAREER_FAIR_ADS")
    private List<AdListEntity> careerFairAds;

    public String getNormalText() {
        return normalText;
    }

    public void setNormalText(String normalText) {
        this.normalText = normalText;
    }

    public List<AdListEntity> getCareerFairAds() {
        return careerFairAds;
    }

    public void setCareerFairAds(List<AdListEntity> careerFairAds) {
        this.careerFairAds = careerFairAds;
    }
}
