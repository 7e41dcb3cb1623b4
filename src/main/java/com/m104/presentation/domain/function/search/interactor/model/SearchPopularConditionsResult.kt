/*
 * Use-case result whose payload carries one BaseAdModel from a popular-conditions search.
 */
package com.m104.presentation.domain.function.search.interactor.model

import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.UseCaseResult

class SearchPopularConditionsResult: UseCaseResult<SearchPopularConditionsResult.Data>(){

    data class Data (
            val ad: BaseAdModel
    )
}
