/*
 * A link shown on a job or company page: title, URL and action.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills TITLE, LINK and ACTION as strings, and the setters let code build a link by hand.
 * WelfareDataEntity extends this class, so changing a key here also changes how welfare tags
 * parse.
 */
public class LinkDataEntity {
    @SerializedName("TITLE")
    private String title;

    @SerializedName("LINK")
    private String link;

    @SerializedName("ACTION")
    private String action;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
