/*
 * Runs a paged company search as a use case by handing the repository's observable to the UseCase
 * base class along with the thread executor and post-execution thread. Params holds one query, and
 * nextPage derives the query for the following page.
 */
package com.m104.presentation.domain.function.company.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.company.interactor.model.PerformCompanySearchResult
import com.m104.presentation.domain.function.company.repository.CompanyRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class SearchCompany @Inject constructor(
    private val repository: CompanyRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<PerformCompanySearchResult, SearchCompany.Params>(threadExecutor, postExecutionThread) {

    /**
     * Defaults are page 1 and 40 results per page. The user and orderBy may be null, and they are
     * passed on to the repository unchanged.
     */
    data class Params(
        val user: User?,
        val keyword: String,
        val params: Map<String, String>,
        val orderBy: CompanyRepository.CompanySearchOrderBy?,
        val page: Int = 1,
        val pageSize: Int = 40,
        val excludeTestData: Boolean = false,
        val jobSource: String
    ) {

        /**
         * Because copy keeps every other field, page 1 becomes page 2 with the same keyword,
         * filters and page size. The original Params is left untouched.
         */
        fun nextPage(): SearchCompany.Params = copy(page = page + 1)
    }

    /**
     * Builds no stream of its own; it forwards every Params field to performCompanySearch in
     * positional order and returns that observable as is.
     */
    override fun buildUseCaseObservable(params: Params): Observable<PerformCompanySearchResult> {
        return repository.performCompanySearch(
            params.user,
            params.keyword,
            params.params,
            params.orderBy,
            params.page,
            params.pageSize,
            params.excludeTestData,
            params.jobSource
        )
    }
}
