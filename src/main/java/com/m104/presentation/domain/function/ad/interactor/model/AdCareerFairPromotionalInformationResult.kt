/*
 * Binds a use-case result to a payload that pairs plain text with a list of career fair ads.
 */
package com.m104.presentation.domain.function.ad.interactor.model

import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.UseCaseResult

class AdCareerFairPromotionalInformationResult : UseCaseResult<AdCareerFairPromotionalInformationResult.Data>() {
    data class Data(val normalText: String, val careerFairAds: List<BaseAdModel>)
}
