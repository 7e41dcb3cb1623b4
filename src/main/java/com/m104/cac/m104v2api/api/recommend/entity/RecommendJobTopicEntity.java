/*
 * One recommended job topic: id, title, subtitle and tags.
 */
package com.m104.cac.m104v2api.api.recommend.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendJobTopicEntity {
    /**
     * The id is an int, so a missing ID key reads as 0.
     */
    @SerializedName("ID")
    private int id;

    @SerializedName("TITLE")
    private String title;

    @SerializedName("SUBTITLE")
    private String subtitle;

    /**
     * Tags arrive as a plain list of strings; a missing DISPLAY_TAGS key makes the getter return
     * null, not an empty list.
     */
    @SerializedName("DISPLAY_TAGS")
    private List<String> displayTags;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<String> getDisplayTags() {
        return displayTags;
    }
}
