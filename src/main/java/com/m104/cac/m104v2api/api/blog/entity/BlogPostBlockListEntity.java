/*
 * One blog post card: title, image, description and link.
 */
package com.m104.cac.m104v2api.api.blog.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Read-only holder that Gson fills from the TITLE, IMAGE, DESCRIPTION and LINK keys; with no
 * setters, only deserialization gives it values, and any missing key stays null.
 */
public class BlogPostBlockListEntity {
    @SerializedName("TITLE")
    private String title;

    @SerializedName("IMAGE")
    private String image;

    @SerializedName("DESCRIPTION")
    private String description;

    @SerializedName("LINK")
    private String link;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }
}
