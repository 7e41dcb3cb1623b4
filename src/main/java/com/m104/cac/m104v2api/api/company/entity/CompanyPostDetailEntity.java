/*
 * Wraps the JSON POST object in a CompanyPostListEntity; post stays null when POST is absent.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;

public class CompanyPostDetailEntity {
    @SerializedName("POST")
    private CompanyPostListEntity post;
    public CompanyPostListEntity getPost() {
        return post;
    }
    public void setPost(CompanyPostListEntity post) {
        this.post = post;
    }
}
