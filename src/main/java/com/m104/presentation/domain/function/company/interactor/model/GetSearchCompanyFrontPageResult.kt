/*
 * Use-case result for the company search front page, whose payload bundles every section the page
 * shows into one immutable value.
 */
package com.m104.presentation.domain.function.company.interactor.model

import com.m104.presentation.domain.model.company.CompanyReviewArea
import com.m104.presentation.domain.model.company.RecommendCompanyBlogArea
import com.m104.presentation.domain.model.company.RecommendsCompanyArea
import com.m104.presentation.domain.model.company.SearchCompanyTab
import com.m104.presentation.model.AdList
import com.m104.presentation.model.UseCaseResult

class GetSearchCompanyFrontPageResult : UseCaseResult<GetSearchCompanyFrontPageResult.Data>() {

    /**
     * All five fields are non-null, so a Data can only be built with tabs, recommends, reviews,
     * blogs and ad banners all supplied.
     */
    data class Data(
        val tabs: List<SearchCompanyTab>,
        val recommendsCompanyArea: RecommendsCompanyArea,
        val reviewArea: CompanyReviewArea,
        val blogArea: RecommendCompanyBlogArea,
        val adBanners: AdList
    )
}
