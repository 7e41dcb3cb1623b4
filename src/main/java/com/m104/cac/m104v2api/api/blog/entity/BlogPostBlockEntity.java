/*
 * Holds one block of blog posts read from JSON. Gson fills posts from the POSTS array and moreLink
 * from MORE_LINK, and leaves either one null when its key is missing from the response.
 */
package com.m104.cac.m104v2api.api.blog.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 磚文章資料儲存
 */
public class BlogPostBlockEntity {
    @SerializedName("POSTS")
    private List<BlogPostBlockListEntity> posts;

    @SerializedName("MORE_LINK")
    private String moreLink;

    public List<BlogPostBlockListEntity> getPosts() {
        return posts;
    }

    public void setPosts(List<BlogPostBlockListEntity> posts) {
        this.posts = posts;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }
}
