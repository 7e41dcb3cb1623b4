/*
 * Receives the user actions from the review rank rows and tabs: a tab selected by title, taps on a
 * company, and URLs to open.
 */
package com.m104.presentation.feature.recommend_company.review_rank_area

import com.m104.presentation.domain.model.company.CompanyReview

interface ReviewRankCallback {
    fun onSelectedLabel(title: String)
    fun onClickCompany(companyReview: CompanyReview)
    fun onClickVacancies(companyReview: CompanyReview)
    fun onClickReviews(webViewUrl: String)
    fun onClickReviewMyCompany(webViewUrl: String)
    fun onClickLookMore(webViewUrl: String)
}
