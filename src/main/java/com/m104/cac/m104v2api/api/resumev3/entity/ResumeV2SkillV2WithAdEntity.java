/*
 * Adds an AD object to the tagged skill, making a three-level chain of skill, tags and ad. An
 * entry without AD keeps ad null.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity;

public class ResumeV2SkillV2WithAdEntity extends ResumeV2SkillV2Entity {
    @SerializedName("AD")
    private AdListEntity ad;

    public AdListEntity getAd() {
        return ad;
    }

    public void setAd(AdListEntity ad) {
        this.ad = ad;
    }
}
