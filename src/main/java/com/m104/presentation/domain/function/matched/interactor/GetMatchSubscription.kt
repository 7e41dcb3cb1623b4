/*
 * Use case that fetches the user's match subscription. buildUseCaseObservable passes only
 * Params.user to MatchRepository.getMatchSubscription, and the executors are handed to the UseCase
 * base.
 */
package com.m104.presentation.domain.function.matched.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.matched.interactor.model.GetMatchSubscriptionResult
import com.m104.presentation.domain.function.matched.repository.MatchRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import javax.inject.Inject

class GetMatchSubscription @Inject constructor(
    private val matchRepository: MatchRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetMatchSubscriptionResult, GetMatchSubscription.Params>(threadExecutor, postExecutionThread) {


    /**
     * The return type is inferred from getMatchSubscription, so it must match the base method's
     * return type for GetMatchSubscriptionResult.
     */
    override fun buildUseCaseObservable(params: GetMatchSubscription.Params) =
            matchRepository.getMatchSubscription(params.user)

    data class Params(val user: User)

}
