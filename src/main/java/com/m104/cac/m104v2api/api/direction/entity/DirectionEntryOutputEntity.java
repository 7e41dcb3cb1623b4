/*
 * Gson target for the direction entry response. It holds the blog ad block and a plain list of
 * blog items. Unlike the blog page response, BLOG_LIST has no pagination wrapper. The accessors
 * only read or write fields.
 */
package com.m104.cac.m104v2api.api.direction.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdPaginationEntity;

import java.util.List;

public class DirectionEntryOutputEntity {
    @SerializedName("BLOG_AD")
    private AdPaginationEntity blogAd;

    @SerializedName("BLOG_LIST")
    private List<BlogListEntity> blogList;

    public AdPaginationEntity getBlogAd() {
        return blogAd;
    }

    public void setBlogAd(AdPaginationEntity blogAd) {
        this.blogAd = blogAd;
    }

    public List<BlogListEntity> getBlogList() {
        return blogList;
    }

    public void setBlogList(List<BlogListEntity> blogList) {
        this.blogList = blogList;
    }
}
