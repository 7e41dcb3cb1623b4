/*
 * Use-case result holding a list of simple company data.
 */
package com.m104.presentation.domain.function.company.interactor.model

import com.m104.presentation.model.UseCaseResult

class GetCompanyNameResult : UseCaseResult<GetCompanyNameResult.Data>() {
    data class Data(val list: List<SimpleCompanyData>)
}
