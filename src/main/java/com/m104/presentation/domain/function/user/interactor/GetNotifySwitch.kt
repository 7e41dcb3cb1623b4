/*
 * Turns the repository's notify-switch request for one user into a use case. Its Observable is the
 * repository's own, with no extra mapping.
 */
package com.m104.presentation.domain.function.user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.user.interactor.model.GetNotifySwitchResult
import com.m104.presentation.domain.function.user.repository.UserProfileRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetNotifySwitch @Inject constructor(
    private val repository: UserProfileRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : UseCase<GetNotifySwitchResult, GetNotifySwitch.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetNotifySwitchResult> =
        repository.getNotifySwitch(params.user)

    /**
     * user may be null and is sent to getNotifySwitch as is. Because Params is a data class, two
     * Params with the same user are equal.
     */
    data class Params(val user: User?)
}
