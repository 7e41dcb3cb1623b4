/*
 * RxJava use case that updates an assistant's interview status. Its base UseCase receives the
 * executors. buildUseCaseObservable turns Params into the repository's
 * updateAssistantInterviewStatus stream.
 */
package com.m104.presentation.domain.function.interview.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.interview.interactor.model.UpdateAssistantInterviewStatusRequestBody
import com.m104.presentation.domain.function.interview.repository.InterviewRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class UpdateAssistantInterviewStatus @Inject constructor(private val repository: InterviewRepository,
                                                    threadExecutor: ThreadExecutor,
                                                    postExecutionThread: PostExecutionThread)
    : UseCase<SimpleResult, UpdateAssistantInterviewStatus.Params>(threadExecutor, postExecutionThread) {
    /**
     * Unlike UpdateInterviewStatus, no separate interview id is passed here. Anything that
     * identifies the interview has to travel inside the body.
     */
    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return repository.updateAssistantInterviewStatus(params.user, params.body)
    }

    /**
     * Both fields are required and non-null.
     */
    data class Params (val user: User, val body: UpdateAssistantInterviewStatusRequestBody)
}
