/*
 * Binds a use-case result to a payload that holds a flat company list plus one ad.
 */
package com.m104.presentation.domain.function.ad.interactor.model

import com.m104.presentation.domain.model.Company
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.UseCaseResult

/**
 * 適性公司清單與廣告UseCase Result
 */
class GetRecommendCompanyADResult : UseCaseResult<GetRecommendCompanyADResult.Data>() {
    /**
     * moreAd is non-null, so every result must supply an ad even when the company list is empty.
     */
    data class Data(val companies: List<Company>, val moreAd: BaseAdModel)
}
