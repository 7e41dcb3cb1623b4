/*
 * Records a tracking event for the work-shift tag chosen in a resume's job conditions, delegating
 * to the profile ResumeRepository and emitting its SimpleResult through the UseCase base. Params
 * bundles the user, resume number, resume type and selected shift, which are passed to the
 * repository in that order.
 */
package com.m104.presentation.domain.function.resume.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.feature.c_profile.view.othershift.OtherShiftQuickSelectType
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class TrackResumeJobConditionWorkShiftTag @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, TrackResumeJobConditionWorkShiftTag.Params>(threadExecutor, postExecutionThread) {
    data class Params(
            val user: User,
            val resumeNo: String,
            val resumeType: ResumeType,
            val workShift: OtherShiftQuickSelectType?
    )

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> =
            repository.trackResumeJobConditionWorkShiftTag(
                    params.user,
                    params.resumeNo,
                    params.resumeType,
                    params.workShift
            )
}
