/*
 * Wraps the JSON BANNER object as an AdPaginationEntity from the ad package; banner stays null
 * when the key is absent.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdPaginationEntity;

public class SearchCompanyFrontAdBlockEntity {
    @SerializedName("BANNER")
    private AdPaginationEntity banner;
    public AdPaginationEntity getBanner() {
        return banner;
    }
    public void setBanner(AdPaginationEntity banner) {
        this.banner = banner;
    }
}
