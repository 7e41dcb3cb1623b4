/*
 * Gson target for the giver entry response. It is shaped like the blog page response but adds a
 * second ad block for the banner, and it carries a page of GiverListEntity items under GIVER_DATA.
 * The accessors only read or write fields, with no checks.
 */
package com.m104.cac.m104v2api.api.direction.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdPaginationEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;

import java.util.List;

public class GiverEntryOutputEntity {
    @SerializedName("LIST_AD")
    private AdPaginationEntity listAd;

    /**
     * Kept apart from LIST_AD even though both use AdPaginationEntity. Either one is null when its
     * key is missing.
     */
    @SerializedName("BANNER_AD")
    private AdPaginationEntity bannerAd;

    @SerializedName("CATEGORY_LIST")
    private List<CategoryOptionEntity> categoryList;

    /**
     * The server reports the selected category as a String, while the request's category_id is
     * sent from an int.
     */
    @SerializedName("SELECTED_CATEGORY")
    private String selectedCategory;

    @SerializedName("GIVER_DATA")
    private PaginationEntity<GiverListEntity> giverData;

    public AdPaginationEntity getListAd() {
        return listAd;
    }

    public void setListAd(AdPaginationEntity listAd) {
        this.listAd = listAd;
    }

    public AdPaginationEntity getBannerAd() {
        return bannerAd;
    }

    public void setBannerAd(AdPaginationEntity bannerAd) {
        this.bannerAd = bannerAd;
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

    public PaginationEntity<GiverListEntity> getGiverData() {
        return giverData;
    }

    public void setGiverData(PaginationEntity<GiverListEntity> giverData) {
        this.giverData = giverData;
    }
}
