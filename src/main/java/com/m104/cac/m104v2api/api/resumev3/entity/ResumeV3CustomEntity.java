/*
 * A custom resume block: title, layout, place and entries.
 */
package com.m104.cac.m104v2api.api.resumev3.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeV3CustomEntity {
    @SerializedName("TITLE")
    private String title;

    /**
     * The layout is an int code. A missing key reads as 0, the same as an explicit 0.
     */
    @SerializedName("LAYOUT")
    private int layout;

    /**
     * The position among blocks. setSortId accepts any int, so keeping the ordering unique is left
     * to the caller.
     */
    @SerializedName("SORT_ID")
    private int sortId;

    /**
     * Null, not empty, when CONTENT is missing. Each element maps one JSON object to a
     * ResumeV3CustomContentEntity.
     */
    @SerializedName("CONTENT")
    private List<ResumeV3CustomContentEntity> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public List<ResumeV3CustomContentEntity> getContent() {
        return content;
    }

    public void setContent(List<ResumeV3CustomContentEntity> content) {
        this.content = content;
    }
}
