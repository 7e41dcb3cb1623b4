/*
 * Bundles the tabs, the ranked review rows and two link strings that the company review area
 * displays.
 */
package com.m104.presentation.feature.recommend_company.review_rank_area

import com.m104.presentation.domain.model.company.CompanyReview

data class CompanyReviewAreaViewData(
    val sectionTabs: List<CompanyReviewSectionTab>,
    val reviews: List<CompanyReview>,
    val reviewsLink: String,
    val moreLinkUrl: String
)
