/*
 * Sends a company-post tracking call for the state before login, as a use case. Params carries a
 * user and a keys string, and buildUseCaseObservable forwards both to the repository and emits its
 * SimpleResult.
 */
package com.m104.presentation.domain.function.user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.user.repository.UserProfileRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class TrackBeforeLogInCompanyPost @Inject constructor(
    private val repository: UserProfileRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, TrackBeforeLogInCompanyPost.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return repository.trackBeforeLogInCompanyPost(params.user, params.keys)
    }

    /**
     * keys goes to the repository as one String, with no splitting or checking, so an empty string
     * is forwarded too.
     */
    data class Params(val user: User, val keys: String)
}
