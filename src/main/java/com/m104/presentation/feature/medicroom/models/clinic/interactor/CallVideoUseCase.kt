/*
 * Runs the call-video request as a use case backed by ResumeClinicRepository. The constructor
 * hands the thread executor and post-execution thread to UseCase. buildUseCaseObservable passes
 * the user and room result from Params to callVideo and returns its Observable unchanged.
 */
package com.m104.presentation.feature.medicroom.models.clinic.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.medicroom.models.clinic.interactor.model.ResumeClinicRequestRoomResult
import com.m104.presentation.feature.medicroom.models.clinic.repository.ResumeClinicRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class CallVideoUseCase @Inject constructor(
    private val resumeClinicRepository: ResumeClinicRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, CallVideoUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Observable<SimpleResult> {
        // Null params never reach the repository; instead the stream emits one SimpleResult
        // created with false and "params is null." and then completes, so failure arrives as a
        // value, not an error.
        return params?.run { resumeClinicRepository.callVideo(user, resumeClinicRequestRoomResult) }
            ?: Observable.just(SimpleResult.create(false, "params is null."))
    }

    data class Params(val user: User, val resumeClinicRequestRoomResult: ResumeClinicRequestRoomResult)
}
