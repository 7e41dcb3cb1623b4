/*
 * The limits a resume section carries: FEATURE lists the section's disabled features by API name.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeConstraintEntity {
    @SerializedName("FEATURE")
    private List<String> feature;

    public List<String> getFeature() {
        return feature;
    }

    public void setFeature(List<String> feature) {
        this.feature = feature;
    }
}
