/*
 * Use-case result for a company job list page whose payload can absorb a later page's payload.
 */
package com.m104.presentation.domain.function.org_job.interactor.model

import com.m104.presentation.domain.model.Job
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.UseCaseResult
import com.m104.presentation.model.base.Mergeable

class GetCompanyJobsListResult: UseCaseResult<OrgJobPaginationListModel<Job>>(), Mergeable<GetCompanyJobsListResult> {

    override fun merge(target: GetCompanyJobsListResult) {
        // The cast only widens the type, because OrgJobPaginationListModel extends
        // PaginationResult. If this result has no payload, the call is skipped and nothing is
        // merged.
        payload?.merge(target.payload as PaginationResult<Job>?)
    }
}
