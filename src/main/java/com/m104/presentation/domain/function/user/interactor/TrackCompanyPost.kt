/*
 * Sends a company-post tracking call as a use case. It passes the user and key from Params to the
 * repository and emits the repository's SimpleResult Observable.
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

class TrackCompanyPost @Inject constructor(
    private val repository: UserProfileRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, TrackCompanyPost.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return repository.trackCompanyPost(params.user, params.key)
    }

    /**
     * user is nullable while key is not, so a null user is forwarded to trackCompanyPost as is.
     */
    data class Params(val user: User?, val key: String)

}
