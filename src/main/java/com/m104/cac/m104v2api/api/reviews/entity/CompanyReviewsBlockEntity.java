/*
 * Holds a reviews block filled by Gson, where the JSON keys SECTION and REVIEWS_LINK map to a list
 * of section entities and a link string, exposed through plain getters and setters.
 */
package com.m104.cac.m104v2api.api.reviews.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyReviewsBlockEntity {
    
    @SerializedName("SECTION")
    private List<CompanyReviewsSectionEntity> section;
    @SerializedName("REVIEWS_LINK")
    private String ReviewsLink;
    
    public List<CompanyReviewsSectionEntity> getSection() {
        return section;
    }
    
    public void setSection(
            List<CompanyReviewsSectionEntity> section) {
        this.section = section;
    }
    
    public String getReviewsLink() {
        return ReviewsLink;
    }
    
    public void setReviewsLink(String reviewsLink) {
        ReviewsLink = reviewsLink;
    }
    
}
