/*
 * One switch of the resume summary: which part, whether shown, and its description.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

public class ResumeV3SummaryDisplayEntity {
    @SerializedName("KEY")
    private int key;

    @SerializedName("ENABLED")
    private boolean enabled;

    @SerializedName("DESCRIPTION")
    private String description;

    public int getKey() {
        return key;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public String getDescription() {
        return description;
    }
}
