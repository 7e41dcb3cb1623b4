/*
 * Exposes the repository's master-resume request as a use case. It takes the user from Params and
 * passes back the repository's Observable without changing it.
 */
package com.m104.presentation.domain.function.user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.user.interactor.model.GetMasterResumeResult
import com.m104.presentation.domain.function.user.repository.UserProfileRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

/**
 * repository is a public val, so code outside this class can reach it through the use case.
 */
class GetMasterResume @Inject constructor(
    val repository: UserProfileRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetMasterResumeResult, GetMasterResume.Params>(threadExecutor, postExecutionThread) {

    /**
     * params is nullable here. A null params sends a null user to getMasterResume instead of
     * failing in this method.
     */
    override fun buildUseCaseObservable(params: Params?): Observable<GetMasterResumeResult> =
        repository.getMasterResume(params?.user)

    class Params(val user: User)
}
