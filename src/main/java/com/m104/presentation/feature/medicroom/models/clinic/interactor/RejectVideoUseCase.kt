/*
 * Wraps the repository's rejectVideo request as a use case. The thread executor and post-execution
 * thread are handed to the UseCase base class, and buildUseCaseObservable supplies the observable
 * it runs.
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

class RejectVideoUseCase @Inject constructor(
    private val resumeClinicRepository: ResumeClinicRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, RejectVideoUseCase.Params>(threadExecutor, postExecutionThread) {

    /**
     * Delegates directly to the repository whenever params is present.
     */
    override fun buildUseCaseObservable(params: Params?): Observable<SimpleResult> {
        // A null params never reaches the repository; instead a single SimpleResult created with
        // false and a fixed message is emitted.
        return params?.run {
            resumeClinicRepository.rejectVideo(
                user,
                resumeClinicRequestRoomResult
            )
        } ?: Observable.just(SimpleResult.create(false, "params is null."))
    }

    /**
     * Holds both values that rejectVideo needs.
     */
    data class Params(
        val user: User, val resumeClinicRequestRoomResult: ResumeClinicRequestRoomResult
    )
}
