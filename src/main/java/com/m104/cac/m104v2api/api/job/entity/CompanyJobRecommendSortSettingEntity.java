/*
 * Whether a company's job list may be sorted by recommendation.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;

public class CompanyJobRecommendSortSettingEntity {
    @SerializedName("IS_ENABLED")
    private boolean isEnabled;

    public boolean isEnabled() {
        return isEnabled;
    }
}
