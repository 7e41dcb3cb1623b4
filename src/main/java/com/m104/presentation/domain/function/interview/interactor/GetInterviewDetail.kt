/*
 * Loads the detail of one interview for a user by handing the user and the interview id to
 * InterviewRepository. The base UseCase receives the executors, while this class only builds the
 * Observable from Params.
 */
package com.m104.presentation.domain.function.interview.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.interview.interactor.model.InterviewDetailResult
import com.m104.presentation.domain.function.interview.repository.InterviewRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetInterviewDetail @Inject constructor(
        private val repository: InterviewRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<InterviewDetailResult, GetInterviewDetail.Params>(threadExecutor, postExecutionThread) {

    /**
     * The id is forwarded as given; no range check is made here, so an unknown id is left to the
     * repository to handle.
     */
    override fun buildUseCaseObservable(params: Params): Observable<InterviewDetailResult> {
        return repository.getInterviewDetail(params.user, params.interviewId)
    }

    /**
     * interviewId is an Int here, unlike the String event id used for assistant interviews.
     */
    data class Params(
            val user: User,
            val interviewId: Int
    )
}
