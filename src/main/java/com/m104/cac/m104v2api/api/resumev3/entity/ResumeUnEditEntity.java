/*
 * A resume block the user cannot edit in the app: its title, icon and the items it lists.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeUnEditEntity {
    @SerializedName("TITLE")
    private String title;

    @SerializedName("IMAGE")
    private String image;

    @SerializedName("ITEM")
    private List<ResumeMenuTagEntity> item;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public List<ResumeMenuTagEntity> getItem() {
        return item;
    }
}
