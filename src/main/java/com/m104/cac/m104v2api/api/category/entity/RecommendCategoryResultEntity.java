/*
 * The job categories recommended for the user, as category codes.
 */
package com.m104.cac.m104v2api.api.category.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendCategoryResultEntity {
    @SerializedName("CATEGORY_NO")
    private List<String> categoryNo;

    public List<String> getCategoryNo() {
        return categoryNo;
    }
}
