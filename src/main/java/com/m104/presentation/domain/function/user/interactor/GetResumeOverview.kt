/*
 * Builds the resume-overview request as a use case. Params carries a user and a
 * GetResumeOverviewType, and buildUseCaseObservable passes both to the repository and returns its
 * Observable without changing it.
 */
package com.m104.presentation.domain.function.user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.user.interactor.model.GetResumeOverviewResult
import com.m104.presentation.domain.function.user.interactor.model.GetResumeOverviewType
import com.m104.presentation.domain.function.user.repository.UserProfileRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetResumeOverview @Inject constructor(
    private val repository: UserProfileRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetResumeOverviewResult, GetResumeOverview.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetResumeOverviewResult> =
        repository.getResumeOverview(params.user, params.type)

    /**
     * type chooses which overview is requested. Callers can set it directly through the public
     * constructor.
     */
    data class Params(val user: User, val type: GetResumeOverviewType) {
        companion object {
            fun forUser(user: User): Params {
                return Params(user, GetResumeOverviewType.ALL)
            }
        }
    }
}
