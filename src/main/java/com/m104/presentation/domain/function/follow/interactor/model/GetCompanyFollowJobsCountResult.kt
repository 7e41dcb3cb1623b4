/*
 * Wraps the number of followed jobs as the single typed payload of a use-case result.
 */
package com.m104.presentation.domain.function.follow.interactor.model

import com.m104.presentation.model.UseCaseResult

class GetCompanyFollowJobsCountResult : UseCaseResult<GetCompanyFollowJobsCountResult.Data>() {

    data class Data(
            val followJobsCount: Int
    )
}
