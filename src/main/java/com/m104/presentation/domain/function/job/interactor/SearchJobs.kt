/*
 * Runs a paged job search. Params carries the keyword, filter map, sort order, page, page size and
 * source. buildUseCaseObservable converts the filter map with FilterParamsTransformHelper and
 * passes everything to the repository's job search call. To page forward, callers call nextPage on
 * the last Params and build again. The companion supplies two limit counts and source strings
 * taken from the repository's SearchSource values.
 */
package com.m104.presentation.domain.function.job.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.job.interactor.model.PerformJobSearchResult
import com.m104.presentation.domain.function.job.repository.JobInfoRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import com.m104.presentation.util.filter.FilterParamsTransformHelper

import io.reactivex.Observable

import javax.inject.Inject

class SearchJobs @Inject constructor(
        private val repository: JobInfoRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread) : UseCase<PerformJobSearchResult, SearchJobs.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<PerformJobSearchResult> {
        return repository.getJobSearchResult(
                params.user,
                params.keyword,
                FilterParamsTransformHelper.transformToApiMap(params.extraParams),
                params.orderBy,
                params.page,
                params.pageSize,
                params.source
        )
    }

    data class Params(
            val user: User?,
            val keyword: String,
            val extraParams: Map<String, String>,
            val orderBy: JobInfoRepository.JobSearchOrderBy,
            val page: Int = 1,
            val pageSize: Int = 40,
            val source: String
    ) {

        /**
         * Returns a new Params with only page advanced, so page 1 becomes 2 while keyword,
         * filters, order and pageSize stay the same; the receiver itself is not modified.
         */
        fun nextPage() = copy(page = page + 1)

        companion object {
            const val SEARCH_JOB_CAT_LIMIT_COUNT = 5
            const val SEARCH_JOB_LOCATION_LIMIT_COUNT = 10

            // @JvmStatic lets Java callers read these two as static getters on Params. The history
            // sources below lack it, so from Java they are reached through Companion. Each getter
            // recomputes source() on every read.
            @JvmStatic
            val custSearchSource: String
                get() = JobInfoRepository.SearchSource.SEARCH_CUST.source()

            @JvmStatic
            val jobSearchSource: String
                get() = JobInfoRepository.SearchSource.SEARCH_JOB.source()

            val historySearchSource: String
                get() = JobInfoRepository.SearchSource.HISTORY.source()

            val historyCompanySearchSource: String
                get() = JobInfoRepository.SearchSource.HISTORY_CUST.source()
        }
    }
}
