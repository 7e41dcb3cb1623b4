/*
 * One extra key and value that an ad carries for its action.
 */
package com.m104.cac.m104v2api.api.ad.entity;

import com.google.gson.annotations.SerializedName;

public class AdExtraEntity {
    @SerializedName("EXTRA_KEY")
    private String extraKey;

    @SerializedName("EXTRA_VALUE")
    private String extraValue;

    public String getExtraKey() {
        return extraKey;
    }

    public String getExtraValue() {
        return extraValue;
    }
}
