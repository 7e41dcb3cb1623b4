/*
 * Holds one tab's title and whether that tab is drawn as selected.
 */
package com.m104.presentation.feature.recommend_company.review_rank_area

data class CompanyReviewSectionTab(
    val title: String,
    val isSelected: Boolean
)
