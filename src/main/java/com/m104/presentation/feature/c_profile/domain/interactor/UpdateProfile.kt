/*
 * Wraps the repository's profile update as a UseCase: Params carries the user, the resume number
 * and the new ProfileData, and buildUseCaseObservable passes them straight to
 * ResumeRepository.updateProfile, returning its SimpleResult stream unchanged.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.ProfileData
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The executors go only to the UseCase base class; this class keeps just the repository.
 */
class UpdateProfile @Inject constructor(
    private val repository: ResumeRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, UpdateProfile.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return repository.updateProfile(params.user, params.resumeNo, params.data)
    }

    data class Params(val user: User, val resumeNo: String, val data: ProfileData)
}
