/*
 * Fetches recommend-giver data for a job application from AdRepository, for a user that may be
 * null. Unlike the other use cases here, it has no convenience method or callback. Callers build
 * Params themselves and run them through the UseCase base class.
 */
package com.m104.presentation.domain.function.util.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.ad.interactor.model.GetRecommendGiverForApplyResult
import com.m104.presentation.domain.function.ad.repository.AdRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetRecommendGiverForApply @Inject constructor(
    val repository: AdRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetRecommendGiverForApplyResult, GetRecommendGiverForApply.Params>(threadExecutor, postExecutionThread) {

    data class Params(
        val user: User?
    )

    override fun buildUseCaseObservable(params: Params): Observable<GetRecommendGiverForApplyResult> {
        /**
         * The user is forwarded unchanged, including null.
         */
        return repository.getRecommendGiverForApply(params.user)
    }
}
