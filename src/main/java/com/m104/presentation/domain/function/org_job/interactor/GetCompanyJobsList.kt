/*
 * Fetches one page of a company's job list by passing the user, company number, page, source and
 * filter option straight to CompanyJobsRepository. Threading comes from the UseCase base through
 * the injected executors. Params holds the paging state, and callers move to the next page by
 * building new Params with nextPage.
 */
package com.m104.presentation.domain.function.org_job.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.org_job.interactor.model.GetCompanyJobsListResult
import com.m104.presentation.domain.function.org_job.repository.CompanyJobsRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.company_jobs.model.CompanyJobsFilterOption
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetCompanyJobsList @Inject constructor(
    private val repository: CompanyJobsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetCompanyJobsListResult, GetCompanyJobsList.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: GetCompanyJobsList.Params): Observable<GetCompanyJobsListResult> {
        return repository.getCompanyJobList(params.user, params.companyNo, params.page, params.source, params.filterOption)
    }

    data class Params(
        val user: User?,
        val companyNo: String,
        var page: Int = 1,
        val source: String,
        val filterOption: CompanyJobsFilterOption
    ) {
        /**
         * Returns a copy with page raised by one, so page 1 becomes 2. The receiver is left
         * unchanged even though page is a var. All other fields, including a null user, carry over
         * as they are.
         */
        fun nextPage(): Params {
            return copy(page = page + 1)
        }
    }

}
