/*
 * Use case that reads the user's match notification frequency. buildUseCaseObservable hands
 * Params.mUser to MatchRepository.getNotifyFrequency and returns its Observable of
 * MatchedNotifyFrequencyResult.
 */
package com.m104.presentation.domain.function.matched.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.matched.interactor.model.MatchedNotifyFrequencyResult
import com.m104.presentation.domain.function.matched.repository.MatchRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

/**
 * repository is a public property here, unlike the private repositories in the other use cases, so
 * callers can reach it.
 */
class GetMatchedNotifyFrequency @Inject constructor(
    val repository: MatchRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<MatchedNotifyFrequencyResult, GetMatchedNotifyFrequency.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: GetMatchedNotifyFrequency.Params): Observable<MatchedNotifyFrequencyResult> {
        return repository.getNotifyFrequency(params.mUser)
    }

    /**
     * Params is a plain class, not a data class, so two instances holding the same user are not
     * equal.
     */
    class Params(val mUser: User)
}
