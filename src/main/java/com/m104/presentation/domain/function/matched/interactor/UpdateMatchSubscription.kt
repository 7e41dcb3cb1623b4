/*
 * Defines the use case that changes a user's match subscription by passing the user and a
 * subscribe-all flag to MatchRepository and returning its SimpleResult stream; the two executors
 * are only handed on to the UseCase superclass.
 */
package com.m104.presentation.domain.function.matched.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.matched.repository.MatchRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class UpdateMatchSubscription @Inject constructor(
    private val matchRepository: MatchRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, UpdateMatchSubscription.Params>(threadExecutor, postExecutionThread) {

    /**
     * Carries the inputs for one call, and both values reach the repository unchanged.
     */
    data class Params(val user: User, val isSubscribeAll: Boolean)

    /**
     * Adds no work of its own: the result is exactly the repository's Observable.
     */
    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return matchRepository.updateMatchSubscription(params.user, params.isSubscribeAll)
    }
}
