/*
 * Loads profile data for one resume as a use case: buildUseCaseObservable passes the Params user
 * and resume number to ResumeRepository.getProfile, and the base UseCase runs it with the injected
 * executor and post-execution thread.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.alias.GetProfileDataResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetProfile @Inject constructor(
    private val repository: ResumeRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetProfileDataResult, GetProfile.Params>(
    threadExecutor,
    postExecutionThread
) {
    override fun buildUseCaseObservable(params: Params): Observable<GetProfileDataResult> =
        repository.getProfile(params.user, params.resumeNo)

    /**
     * Both fields are non-null constructor values, so a resume number must be supplied up front
     * rather than set later by a builder call.
     */
    data class Params(
        val user: User,
        val resumeNo: String
    )
}
