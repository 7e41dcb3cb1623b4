/*
 * Gson target for the blog page response. It holds an ad block, the category options, the category
 * the server reports as selected, and one page of blog items wrapped in PaginationEntity. The
 * accessors only read or write fields.
 */
package com.m104.cac.m104v2api.api.direction.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdPaginationEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;

import java.util.List;

public class BlogEntryOutputEntity {
    @SerializedName("LIST_AD")
    private AdPaginationEntity listAd;

    @SerializedName("CATEGORY_LIST")
    private List<CategoryOptionEntity> categoryList;

    /**
     * The selected category arrives as a String, while DirectionApi sends category_id from an int.
     * Comparing the two needs a conversion.
     */
    @SerializedName("SELECTED_CATEGORY")
    private String selectedCategory;

    /**
     * Stays null when BLOG_DATA is absent from the JSON, because Gson leaves unmatched fields at
     * their default.
     */
    @SerializedName("BLOG_DATA")
    private PaginationEntity<BlogListEntity> blogData;

    public AdPaginationEntity getListAd() {
        return listAd;
    }

    public void setListAd(AdPaginationEntity listAd) {
        this.listAd = listAd;
    }

    public List<CategoryOptionEntity> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryOptionEntity> categoryList) {
        this.categoryList = categoryList;
    }

    public String getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(String selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public PaginationEntity<BlogListEntity> getBlogData() {
        return blogData;
    }

    public void setBlogData(PaginationEntity<BlogListEntity> blogData) {
        this.blogData = blogData;
    }
}
