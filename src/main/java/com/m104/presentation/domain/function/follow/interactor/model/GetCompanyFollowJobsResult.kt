/*
 * Carries one paginated list of jobs as the typed payload of a use-case result, read through Data.
 */
package com.m104.presentation.domain.function.follow.interactor.model

import com.m104.presentation.domain.model.Job
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.UseCaseResult

class GetCompanyFollowJobsResult : UseCaseResult<GetCompanyFollowJobsResult.Data>() {

    data class Data(
            val jobs: PaginationResult<Job>
    )
}
