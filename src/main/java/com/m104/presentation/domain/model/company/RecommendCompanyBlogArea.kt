/*
 * Groups a list of blog entries with one separate moreLinkUrl string.
 */
package com.m104.presentation.domain.model.company

data class RecommendCompanyBlogArea(
    val blogs: List<RecommendCompanyBlog>,
    val moreLinkUrl: String,
)
