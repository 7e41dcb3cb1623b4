/*
 * One icon of the company search menu: its image and its text.
 */
package com.m104.cac.m104v2api.api.ad.entity;

import com.google.gson.annotations.SerializedName;

public class AdMenuIconEntity {
    @SerializedName("ICON")
    private String icon;

    @SerializedName("TEXT")
    private String text;

    public String getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
