/*
 * Binds a use-case result to a payload that carries an ad list together with non-null title and
 * content strings.
 */
package com.m104.presentation.domain.function.ad.interactor.model

import com.m104.presentation.model.AdList
import com.m104.presentation.model.UseCaseResult

class GetRecommendGiverForApplyResult : UseCaseResult<GetRecommendGiverForApplyResult.Data>() {
    data class Data(val adList: AdList, val title: String, val content: String)
}
