/*
 * Use-case result for a paged company search that merges another result's payload into its own
 * page data.
 */
package com.m104.presentation.domain.function.company.interactor.model

import com.m104.presentation.domain.model.Company
import com.m104.presentation.model.AdList
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.UseCaseResult
import com.m104.presentation.model.base.Mergeable

class PerformCompanySearchResult : UseCaseResult<PerformCompanySearchResult.Data>(), Mergeable<PerformCompanySearchResult> {

    class Data : PaginationResult<Company>() {
        /**
         * Starts null and is set after construction.
         */
        var adList: AdList? = null
    }

    override fun merge(target: PerformCompanySearchResult) {
        // Throws if this result has no payload; the target's payload is passed unchecked and may
        // be null.
        this.payload!!.merge(target.payload)
    }
}
