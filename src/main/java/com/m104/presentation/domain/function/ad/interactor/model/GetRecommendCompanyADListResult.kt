/*
 * Binds a use-case result to a payload that wraps a paginated company list.
 */
package com.m104.presentation.domain.function.ad.interactor.model

import com.m104.presentation.domain.model.Company
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.UseCaseResult

/**
 * 適性公司清單與廣告UseCase Result
 */
class GetRecommendCompanyADListResult : UseCaseResult<GetRecommendCompanyADListResult.Data>() {
    /**
     * Only the paginated companies are carried, and no separate ad field sits beside them.
     */
    data class Data(val companies: PaginationResult<Company>)
}
