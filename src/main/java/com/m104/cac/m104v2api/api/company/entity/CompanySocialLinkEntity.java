/*
 * One social media page of a company: which network and its link.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

public class CompanySocialLinkEntity {
    @SerializedName("SOURCE")
    private String source;

    @SerializedName("LINK")
    private String link;

    public String getSource() {
        return source;
    }

    public String getLink() {
        return link;
    }
}
