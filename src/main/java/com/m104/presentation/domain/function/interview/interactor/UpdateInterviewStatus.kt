/*
 * RxJava use case that updates the status of one interview. The executors go to the UseCase base
 * class. buildUseCaseObservable forwards the user, the interview id and the request body to the
 * repository and returns its SimpleResult stream.
 */
package com.m104.presentation.domain.function.interview.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.interview.interactor.model.UpdateInterviewStatusRequestBody
import com.m104.presentation.domain.function.interview.repository.InterviewRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class UpdateInterviewStatus @Inject constructor(private val repository: InterviewRepository,
                                                    threadExecutor: ThreadExecutor,
                                                    postExecutionThread: PostExecutionThread)
    : UseCase<SimpleResult, UpdateInterviewStatus.Params>(threadExecutor, postExecutionThread) {
    /**
     * The interview id is passed beside the body rather than inside it. The three arguments must
     * keep the repository's order.
     */
    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return repository.updateInterviewStatus(params.user, params.interviewId, params.body)
    }

    /**
     * All three fields are required.
     */
    data class Params (val user: User, val interviewId: Int, val body: UpdateInterviewStatusRequestBody)
}
