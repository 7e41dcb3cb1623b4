/*
 * Maps each of the two blog tabs to its title string resource and to the matching
 * RecommendBlogType.
 */
package com.m104.presentation.feature.recommend_company.blog

import androidx.annotation.StringRes
import com.m104.presentation.R
import com.m104.presentation.domain.constant.RecommendBlogType

enum class BlogTab(
    @StringRes val titleRes: Int,
) {
    NEWS(titleRes = R.string.blog_company_tab1_title),
    COMPANY(titleRes = R.string.blog_company_tab2_title);
    
    /**
     * The when is exhaustive over the enum, so adding a tab fails to compile until it gets a
     * mapping.
     */
    fun toRecommendBlogType() = when (this) {
        NEWS -> RecommendBlogType.News
        COMPANY -> RecommendBlogType.Company
    }
}
