/*
 * Requests resume information for a user from the repository, together with a version number and
 * event string carried in Params; the base UseCase runs the returned Observable using the injected
 * executor and post-execution thread.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.FirebaseResumeInformationResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetFirebaseResumeInfoAction @Inject constructor(
    private val repository: ResumeRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<FirebaseResumeInformationResult, GetFirebaseResumeInfoAction.Params>(
    threadExecutor,
    postExecutionThread
) {
    override fun buildUseCaseObservable(params: Params): Observable<FirebaseResumeInformationResult> {
        // The Params fields go to the repository unchanged, in the order user, version number,
        // event.
        return repository.getFirebaseResumeInfoAction(
            params.user,
            params.versionNo,
            params.event
        )
    }

    data class Params(
        val user: User,
        val versionNo: String,
        val event: String
    )
}
