/*
 * Runs the repository's resume-setting lookup as a use case. It passes the user from Params and
 * returns the repository's Observable as the result stream.
 */
package com.m104.presentation.domain.function.user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.user.interactor.model.GetResumeSettingResult
import com.m104.presentation.domain.function.user.repository.UserProfileRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetResumeSetting @Inject constructor(
    private val repository: UserProfileRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetResumeSettingResult, GetResumeSetting.Params>(threadExecutor, postExecutionThread) {
    /**
     * There is no mapping or error handling here, so any error the repository emits reaches the
     * subscriber as it is.
     */
    override fun buildUseCaseObservable(params: Params): Observable<GetResumeSettingResult> {
        return repository.getResumeSetting(params.user)
    }

    /**
     * user is non-null, so a settings request cannot be built without a user.
     */
    data class Params(val user: User)
}
