/*
 * Sends a user's notification switch settings to the repository. It returns the repository's
 * Observable of SimpleResult as this use case's stream, run with the executors passed to the
 * UseCase base class.
 */
package com.m104.presentation.domain.function.user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.user.interactor.model.GetNotifySwitchResult
import com.m104.presentation.domain.function.user.repository.UserProfileRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class UpdateNotifySwitch
@Inject constructor(
    private val repository: UserProfileRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, UpdateNotifySwitch.Params>(threadExecutor, postExecutionThread) {

    // user may be null and is forwarded as is, while settings is required and sent as one whole
    // object.
    class Params(
        val user: User?,
        val settings: GetNotifySwitchResult.Data
    )

    // No mapping or validation happens here; every result or error comes straight from
    // repository.updateResumeSetting's sibling call, updateNotifySwitch.
    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> =
        repository.updateNotifySwitch(params.user, params.settings)
}
