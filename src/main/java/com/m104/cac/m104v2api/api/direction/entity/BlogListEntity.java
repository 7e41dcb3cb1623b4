/*
 * One career-direction article: id, title, brief, image and web URL.
 */
package com.m104.cac.m104v2api.api.direction.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Read-only holder that Gson fills from ID, TITLE, BRIEF, IMAGE_URL and WEB_URL, each as a plain
 * string. No setters exist, so the values come only from parsed JSON, and a missing key leaves its
 * field null.
 */
public class BlogListEntity {
    @SerializedName("ID")
    private String id;

    @SerializedName("TITLE")
    private String title;

    @SerializedName("BRIEF")
    private String brief;

    @SerializedName("IMAGE_URL")
    private String imageUrl;

    @SerializedName("WEB_URL")
    private String webUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
