/*
 * Requests recommended high-reply jobs: buildUseCaseObservable passes every Params field to
 * JobInfoRepository.getRecommendHighReply and returns that Observable unchanged.
 */
package com.m104.presentation.domain.function.job.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.constant.RecommendHighReplyType
import com.m104.presentation.domain.function.job.interactor.model.GetRecommendHighReplyResult
import com.m104.presentation.domain.function.job.repository.JobInfoRepository
import com.m104.presentation.domain.model.Pref
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetRecommendHighReply @Inject constructor(
    private val repository: JobInfoRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetRecommendHighReplyResult, GetRecommendHighReply.Params>(
    threadExecutor,
    postExecutionThread
) {

    override fun buildUseCaseObservable(params: Params): Observable<GetRecommendHighReplyResult> {
        // The arguments are positional, so source goes third here even though it is declared fifth
        // in Params. Any reordering must match the repository signature.
        return repository.getRecommendHighReply(
            params.pref,
            params.user,
            params.source,
            params.excludeCustNos,
            params.recommendHighReplyType,
            params.recommendedPage,
            params.recommendedPageSize
        )
    }

    /**
     * source and recommendedPage are var, so a caller can advance the page or change the source on
     * the same instance before the next run. Since this is a data class, copy() gives an
     * independent instance instead.
     */
    data class Params(
        val pref: Pref,
        val user: User?,
        val excludeCustNos: List<String>?,
        val recommendHighReplyType: RecommendHighReplyType,
        var source: String?,
        var recommendedPage: Int = DEFAULT_FIRST_PAGE,
        val recommendedPageSize: Int = DEFAULT_PAGE_SIZE
    ) {
        /**
         * Paging starts at page 1, not 0, and each page holds 40 items unless the caller passes
         * another size.
         */
        companion object {
            private const val DEFAULT_FIRST_PAGE = 1
            private const val DEFAULT_PAGE_SIZE = 40
        }
    }
}
