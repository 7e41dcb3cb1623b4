/*
 * Forwards a user, a job number and an event string to the user profile repository. The resulting
 * FirebaseJobInformationResult stream is returned directly, with no mapping. The base UseCase is
 * given the thread executor and post-execution thread.
 */
package com.m104.presentation.domain.function.user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.user.interactor.model.FirebaseJobInformationResult
import com.m104.presentation.domain.function.user.repository.UserProfileRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetFirebaseJobInfoAction @Inject constructor(
        private val repository: UserProfileRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<FirebaseJobInformationResult, GetFirebaseJobInfoAction.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<FirebaseJobInformationResult> {
        return repository.getFirebaseJobInfoAction(params.user, params.jobNo, params.event)
    }

    /**
     * All three values are non-null. They are passed to the repository in the order user, jobNo,
     * event, with no checks or trimming.
     */
    data class Params(
            val user: User,
            val jobNo: String,
            val event: String
    )
}
