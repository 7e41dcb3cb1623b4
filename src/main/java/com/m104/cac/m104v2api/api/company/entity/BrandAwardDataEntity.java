/*
 * One award of a company's brand: its title and link.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

public class BrandAwardDataEntity {
    @SerializedName("TITLE")
    private String title;

    @SerializedName("LINK")
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
