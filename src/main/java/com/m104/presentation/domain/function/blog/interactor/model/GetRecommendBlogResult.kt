/*
 * Result wrapper whose payload Data, holding one RecommendCompanyBlogArea, is nullable, so callers
 * must allow for no data.
 */
package com.m104.presentation.domain.function.blog.interactor.model

import com.m104.presentation.domain.model.company.RecommendCompanyBlogArea
import com.m104.presentation.model.UseCaseResult

class GetRecommendBlogResult: UseCaseResult<GetRecommendBlogResult.Data?>() {
    data class Data(
            val blogData: RecommendCompanyBlogArea
    )
}
