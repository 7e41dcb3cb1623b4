/*
 * Gson maps the GUIDES array to a list of GuidePageEntity, and if the key is absent the getter
 * returns null rather than an empty list.
 */
package com.m104.cac.m104v2api.api.notify.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuidePageListEntity {
    @SerializedName("GUIDES")
    private List<GuidePageEntity> guides;

    public List<GuidePageEntity> getGuides() {
        return guides;
    }

    public void setGuides(List<GuidePageEntity> guides) {
        this.guides = guides;
    }
}
