/*
 * Requests recommended and new job lists in one call: buildUseCaseObservable hands all eleven
 * Params fields, in declaration order, to JobInfoRepository.getRecommendedJob and returns its
 * Observable unchanged. Params carries two separate paging cursors, one for recommended jobs and
 * one for new jobs, and each has its own page, size and type.
 */
package com.m104.presentation.domain.function.job.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.job.interactor.model.GetRecommendedJobResult
import com.m104.presentation.domain.function.job.interactor.model.RecommendJobABTestType
import com.m104.presentation.domain.function.job.repository.JobInfoRepository
import com.m104.presentation.domain.model.Pref
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetRecommendedJobList @Inject constructor(
    private val repository: JobInfoRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetRecommendedJobResult, GetRecommendedJobList.Params>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * Every field is val, so moving to another page means building a new Params. For example,
     * params.copy(recommendedPage = 2) keeps newPage at its old value and leaves the A/B test type
     * and excludeCustNos as they were.
     */
    data class Params(
        val pref: Pref,
        val user: User? = null,
        val recommendedPage: Int = DEFAULT_FIRST_PAGE,
        val recommendedPageSize: Int = DEFAULT_PAGE_SIZE,
        val newPage: Int = DEFAULT_FIRST_PAGE,
        val newPageSize: Int = DEFAULT_PAGE_SIZE,
        val recommendedPageType: Int = DEFAULT_PAGE_TYPE,
        val newPageType: Int = DEFAULT_PAGE_TYPE,
        val excludeCustNos: List<String>?,
        val recommendJobABTestType: RecommendJobABTestType,
        val jobSource: String = ""
    ) {
        /**
         * Both lists default to page 1, 40 items per page and page type 0. Only pref,
         * excludeCustNos and recommendJobABTestType have no default, so excludeCustNos must always
         * be passed, even as null.
         */
        companion object {
            private const val DEFAULT_FIRST_PAGE = 1
            private const val DEFAULT_PAGE_SIZE = 40
            private const val DEFAULT_PAGE_TYPE = 0
        }
    }

    override fun buildUseCaseObservable(params: Params): Observable<GetRecommendedJobResult> {
        return repository.getRecommendedJob(
            params.pref,
            params.user,
            params.recommendedPage,
            params.recommendedPageSize,
            params.newPage,
            params.newPageSize,
            params.recommendedPageType,
            params.newPageType,
            params.excludeCustNos,
            params.recommendJobABTestType,
            params.jobSource
        )
    }
}
