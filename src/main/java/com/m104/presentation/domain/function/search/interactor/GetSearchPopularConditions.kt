/*
 * Fetches popular search conditions for a user by forwarding Params.user to
 * SearchRepository.getPopularConditions. It returns that PopularConditionsResult Observable
 * without transformation.
 */
package com.m104.presentation.domain.function.search.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.search.interactor.model.PopularConditionsResult
import com.m104.presentation.domain.function.search.repository.SearchRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetSearchPopularConditions @Inject
constructor(private val repository: SearchRepository, threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread)
    : UseCase<PopularConditionsResult, GetSearchPopularConditions.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<PopularConditionsResult> {
        return repository.getPopularConditions(params.user)
    }

    // user is nullable and forwarded with no check, so a null passed here reaches the repository
    // as is.
    data class Params(
            val user: User?
    )
}
