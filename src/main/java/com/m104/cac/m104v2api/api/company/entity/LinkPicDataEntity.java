/*
 * A picture with a link shown on a company page: title, picture URL, description, link and action.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

public class LinkPicDataEntity {
    @SerializedName("TITLE")
    private String title;

    @SerializedName("PIC_URL")
    private String picUrl;

    @SerializedName("DESC")
    private String desc;

    @SerializedName("LINK")
    private String link;

    @SerializedName("ACTION")
    private String action;

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getAction() {
        return action;
    }
}
