/*
 * A special notice on a job page: title, text, and a link with its action.
 */
package com.m104.cac.m104v2api.api.job.entity;

import com.google.gson.annotations.SerializedName;

public class SpecialCaseEntity {
    @SerializedName("TITLE")
    private String title;

    @SerializedName("CONTENT")
    private String content;

    @SerializedName("LINK")
    private String link;

    @SerializedName("ACTION")
    private String action;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getAction() {
        return action;
    }
}
