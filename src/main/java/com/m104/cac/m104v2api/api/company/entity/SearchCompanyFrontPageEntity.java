/*
 * Holds the blocks of the company search front page, each parsed by Gson from its own key. MENU is
 * a list of AdMenuIconEntity. RECOMMEND, REVIEW, BLOG and AD are single objects whose types come
 * from the recommend, reviews, blog and ad packages or from this one. Each block is independent,
 * so an absent key leaves only that field null and the others still parse.
 */
package com.m104.cac.m104v2api.api.company.entity;

import com.google.gson.annotations.SerializedName;
import com.m104.cac.m104v2api.api.ad.entity.AdMenuIconEntity;
import com.m104.cac.m104v2api.api.blog.entity.BlogPostBlockEntity;
import com.m104.cac.m104v2api.api.recommend.entity.RecommendCompanySectionEntity;
import com.m104.cac.m104v2api.api.reviews.entity.CompanyReviewsBlockEntity;

import java.util.List;

public class SearchCompanyFrontPageEntity {
    @SerializedName("MENU")
    private List<AdMenuIconEntity> menu;
    public List<AdMenuIconEntity> getMenu() {
        return menu;
    }
    public void setMenu(List<AdMenuIconEntity> menu) {
        this.menu = menu;
    }


    @SerializedName("RECOMMEND")
    private RecommendCompanySectionEntity recommend;
    public RecommendCompanySectionEntity getRecommend() {
        return recommend;
    }
    public void setRecommend(RecommendCompanySectionEntity recommend) {
        this.recommend = recommend;
    }


    @SerializedName("REVIEW")
    private CompanyReviewsBlockEntity review;
    public CompanyReviewsBlockEntity getReview() {
        return review;
    }
    public void setReview(CompanyReviewsBlockEntity review) {
        this.review = review;
    }


    @SerializedName("BLOG")
    private BlogPostBlockEntity blog;
    public BlogPostBlockEntity getBlog() {
        return blog;
    }
    public void setBlog(BlogPostBlockEntity blog) {
        this.blog = blog;
    }


    /**
     * AD goes through SearchCompanyFrontAdBlockEntity, whose BANNER field holds the
     * AdPaginationEntity, so reaching the banner takes two null checks.
     */
    @SerializedName("AD")
    private SearchCompanyFrontAdBlockEntity ad;
    public SearchCompanyFrontAdBlockEntity getAd() {
        return ad;
    }
    public void setAd(SearchCompanyFrontAdBlockEntity ad) {
        this.ad = ad;
    }
}
