/*
 * Bundles two paged job lists, new and recommended, as one use case result payload. Each list has
 * its own keyword ads, page type and ad list.
 */
package com.m104.presentation.domain.function.job.interactor.model

import com.m104.presentation.domain.model.Job
import com.m104.presentation.model.AdList
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.UseCaseResult

class GetRecommendedJobResult : UseCaseResult<GetRecommendedJobResult.Data>() {

    /**
     * Only newListAd may be null. The recommended list always carries an ad list.
     */
    data class Data(
        val newList: PaginationResult<Job>,
        val recommendList: PaginationResult<Job>,
        val newListKeywordAd: List<BaseAdModel>,
        val recommendListKeywordAd: List<BaseAdModel>,
        val newListPageType: Int,
        val recommendListPageType: Int,
        val newListAd: AdList?,
        val recommendListAd: AdList,
        val sendReadTime: String
    ) : ErrorModel()
}
