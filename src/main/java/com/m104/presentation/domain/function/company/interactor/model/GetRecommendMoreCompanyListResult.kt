/*
 * Use-case result whose payload pairs a list of companies with recommendCustNo strings.
 */
package com.m104.presentation.domain.function.company.interactor.model

import com.m104.presentation.domain.model.Company
import com.m104.presentation.model.UseCaseResult

class GetRecommendMoreCompanyListResult : UseCaseResult<GetRecommendMoreCompanyListResult.Data>() {

    /**
     * Both lists are plain read-only values, fixed at construction.
     */
    data class Data(
        val companies: List<Company>,
        val recommendCustNo: List<String>
    )

}
