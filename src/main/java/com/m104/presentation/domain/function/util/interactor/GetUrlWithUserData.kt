/*
 * Use case that asks the repository for a URL combined with a user's data and emits the result as
 * a String observable; callers supply a Params holding the user and the base URL.
 */
package com.m104.presentation.domain.function.util.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.util.repository.UtilRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetUrlWithUserData @Inject constructor(
        val repository: UtilRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<String, GetUrlWithUserData.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<String> {
        // The user may be null and is passed along unchanged with the url, so the repository alone
        // decides what a missing user does to the result.
        return repository.getUrlWithUserData(params.user, params.url)
    }

    data class Params(
            val user: User?,
            val url: String
    )
}
