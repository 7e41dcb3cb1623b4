/*
 * Asks the profile ResumeRepository to sync the employment status of one resume, exposed as a
 * UseCase that emits a SimpleResult; callers build Params, and the base class receives the
 * executor pair.
 */
package com.m104.presentation.domain.function.resume.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class SyncResumeEmploymentStatus @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, SyncResumeEmploymentStatus.Params>(threadExecutor, postExecutionThread) {

    /**
     * Both fields are non-null, and resumeNo is forwarded without checks, so an empty string
     * reaches the repository as is.
     */
    data class Params(val user: User, val resumeNo: String)

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> =
        repository.syncResumeEmploymentStatus(params.user, params.resumeNo)
}
