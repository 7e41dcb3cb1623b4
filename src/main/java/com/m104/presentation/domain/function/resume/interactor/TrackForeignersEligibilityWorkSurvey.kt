/*
 * Sends a tracking event for the foreigners eligibility work survey through the profile
 * ResumeRepository, wrapped as a UseCase that emits the repository's SimpleResult.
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

class TrackForeignersEligibilityWorkSurvey @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, TrackForeignersEligibilityWorkSurvey.Params>(threadExecutor, postExecutionThread) {
    /**
     * The eventName is forwarded verbatim as the tracked event name; nothing here checks or maps
     * it, so callers must pass the exact value.
     */
    data class Params(
            val user: User,
            val eventName: String
    )

    /**
     * A new observable is built from the given params on each call, and the class holds no state
     * besides the repository.
     */
    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> =
            repository.trackForeignersEligibilityWorkSurvey(params.user, params.eventName)
}
