/*
 * Forwards a user, a version number and an event string to the user profile repository. The
 * resulting FirebaseResumeInformationResult stream is returned directly, with no mapping. The base
 * UseCase is given the thread executor and post-execution thread.
 */
package com.m104.presentation.domain.function.user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.user.interactor.model.FirebaseResumeInformationResult
import com.m104.presentation.domain.function.user.repository.UserProfileRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetFirebaseResumeInfoAction @Inject constructor(
        private val repository: UserProfileRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<FirebaseResumeInformationResult, GetFirebaseResumeInfoAction.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<FirebaseResumeInformationResult> {
        return repository.getFirebaseResumeInfoAction(params.user, params.versionNo, params.event)
    }

    /**
     * All three values are non-null. They are passed to the repository in the order user,
     * versionNo, event, with no checks or trimming.
     */
    data class Params(
            val user: User,
            val versionNo: String,
            val event: String
    )

}
