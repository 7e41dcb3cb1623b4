/*
 * Gson model whose only field, read from the PROMOTIONAL_TEXT key, holds the normal text and the
 * career-fair ad list; the field stays null when that key is absent.
 */
package com.m104.cac.m104v2api.api.ad.entity;

import com.google.gson.annotations.SerializedName;

public class AdCareerFairPromotionalInformationEntity {
    @SerializedName("PROMOTIONAL_TEXT")
    private AdCareerFairPromotionalTextEntity promotionalText;

    public AdCareerFairPromotionalTextEntity getPromotionalText() {
        return promotionalText;
    }

    public void setPromotionalText(AdCareerFairPromotionalTextEntity promotionalText) {
        this.promotionalText = promotionalText;
    }
}
