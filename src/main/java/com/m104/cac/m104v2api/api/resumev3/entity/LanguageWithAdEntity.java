/*
 * Extends the language entity with an AD object, so one JSON payload carries the language data and
 * an ad list together.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity;

public class LanguageWithAdEntity extends ResumeV2LanguageEntity {
    @SerializedName("AD")
    private AdListEntity ad;

    public AdListEntity getAd() {
        return ad;
    }

    public void setAd(AdListEntity ad) {
        this.ad = ad;
    }
}
