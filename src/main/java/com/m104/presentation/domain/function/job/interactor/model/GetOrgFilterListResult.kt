/*
 * Holds the list of companies the filter currently excludes, as a use case result payload.
 */
package com.m104.presentation.domain.function.job.interactor.model

import com.m104.presentation.domain.model.company.ExcludeCompanyData
import com.m104.presentation.model.UseCaseResult

/**
 * 列出目前過濾的公司
 */
class GetOrgFilterListResult : UseCaseResult<GetOrgFilterListResult.Data>() {

    data class Data(
        val excludeList: List<ExcludeCompanyData>
    )
}
