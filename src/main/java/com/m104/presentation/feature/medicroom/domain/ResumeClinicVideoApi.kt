/*
 * Groups four use cases (call, cancel, reject and close) that send a video action for a clinic
 * room through ResumeClinicRepository. Each takes the shared Params and passes its user and room
 * result to the matching repository method. It returns that method's Observable of SimpleResult
 * unchanged. All four follow one null rule: without params the repository is skipped and a single
 * result created with false is emitted. Call, cancel and close do the same work as
 * CallVideoUseCase, CancelVideoUseCase and CloseVideoUseCase, whose Params types are distinct from
 * this one.
 */
package com.m104.presentation.feature.medicroom.domain

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.medicroom.models.clinic.interactor.model.ResumeClinicRequestRoomResult
import com.m104.presentation.feature.medicroom.models.clinic.repository.ResumeClinicRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Holds no state and only namespaces the nested use cases, so callers name them as
 * ResumeClinicVideoApi.CallVideoApi and so on.
 */
class ResumeClinicVideoApi{
    class CallVideoApi @Inject constructor(
        private val resumeClinicRepository: ResumeClinicRepository,
        executorThread: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ) : UseCase<SimpleResult, Params>(executorThread, postExecutionThread) {
        override fun buildUseCaseObservable(params: Params?): Observable<SimpleResult> {
            // Inside run, user and resumeClinicRequestRoomResult are read from params directly; a
            // null params skips the block and falls to the elvis branch.
            return params?.run {
                resumeClinicRepository.callVideo(user, resumeClinicRequestRoomResult)
            } ?: Observable.just(SimpleResult.create(false, "params is null."))
        }
    }

    class CancelVideoApi @Inject constructor(
        private val resumeClinicRepository: ResumeClinicRepository,
        executorThread: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ) : UseCase<SimpleResult, Params>(executorThread, postExecutionThread) {
        override fun buildUseCaseObservable(params: Params?): Observable<SimpleResult> {
            return params?.run {
                resumeClinicRepository.cancelVideo(user, resumeClinicRequestRoomResult)
            } ?: Observable.just(SimpleResult.create(false, "params is null."))
        }
    }

    class RejectVideoApi @Inject constructor(
        private val resumeClinicRepository: ResumeClinicRepository,
        executorThread: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ) : UseCase<SimpleResult, Params>(executorThread, postExecutionThread) {
        override fun buildUseCaseObservable(params: Params?): Observable<SimpleResult> {
            return params?.run {
                resumeClinicRepository.rejectVideo(user, resumeClinicRequestRoomResult)
            } ?: Observable.just(SimpleResult.create(false, "params is null."))
        }
    }

    class CloseVideoApi @Inject constructor(
        private val resumeClinicRepository: ResumeClinicRepository,
        executorThread: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ) : UseCase<SimpleResult, Params>(executorThread, postExecutionThread) {
        override fun buildUseCaseObservable(params: Params?): Observable<SimpleResult> {
            return params?.run { resumeClinicRepository.closeVideo(user, resumeClinicRequestRoomResult) }
                ?: Observable.just(SimpleResult.create(false, "params is null."))
        }
    }
    /**
     * One Params type serves all four nested use cases, so the same instance can be passed to, for
     * example, CallVideoApi and later CloseVideoApi for the same room.
     */
    data class Params(val user: User, val resumeClinicRequestRoomResult: ResumeClinicRequestRoomResult)
}
