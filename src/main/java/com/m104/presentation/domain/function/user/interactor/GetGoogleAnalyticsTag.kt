/*
 * Wraps the repository's analytics-tag lookup for one user as a use case. A caller builds Params
 * through forUser, and buildUseCaseObservable hands that user to UserProfileRepository and returns
 * its Observable without changing it.
 */
package com.m104.presentation.domain.function.user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.user.interactor.model.GetGoogleAnalyticsTagResult
import com.m104.presentation.domain.function.user.repository.UserProfileRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetGoogleAnalyticsTag @Inject constructor(
    private val repository: UserProfileRepository,
    threadExecutor: ThreadExecutor?,
    postExecutionThread: PostExecutionThread?
) : UseCase<GetGoogleAnalyticsTagResult, GetGoogleAnalyticsTag.Params>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: Params): Observable<GetGoogleAnalyticsTagResult> {
        return repository.getGoogleAnalyticsTagResult(params.user)
    }

    /**
     * The constructor is private, so forUser is the only way to create Params, and it stores the
     * user exactly as given.
     */
    class Params private constructor(val user: User) {
        companion object {
            @JvmStatic
            fun forUser(user: User): Params {
                return Params(user)
            }
        }
    }
}
