/*
 * Use-case result pairing industry-based company recommendations with a single ad model held in
 * moreAD.
 */
package com.m104.presentation.domain.function.company.interactor.model

import com.m104.presentation.domain.model.Company
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.UseCaseResult

class GetRecommendCompanyByIndustryResult :
    UseCaseResult<GetRecommendCompanyByIndustryResult.Data>() {

    data class Data(
        val companies: List<Company>,
        val moreAD: BaseAdModel
    )
}
