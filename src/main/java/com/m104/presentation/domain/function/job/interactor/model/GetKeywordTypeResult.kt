/*
 * Carries the type reported for a keyword as a use case result payload.
 */
package com.m104.presentation.domain.function.job.interactor.model

import com.m104.presentation.model.UseCaseResult

class GetKeywordTypeResult : UseCaseResult<GetKeywordTypeResult.Data>() {

    class Data {
        /**
         * Null or any value other than "job" or "company" makes both isJob and isCompany false.
         */
        var type: String? = null

        val isJob: Boolean
            get() = type == "job"

        val isCompany: Boolean
            get() = type == "company"
    }
}
