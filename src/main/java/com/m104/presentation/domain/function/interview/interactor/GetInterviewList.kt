/*
 * Loads the interview list for a user by forwarding to InterviewRepository. It takes the executors
 * the same way as the other interview use cases.
 */
package com.m104.presentation.domain.function.interview.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.interview.interactor.model.GetInterviewResult
import com.m104.presentation.domain.function.interview.repository.InterviewRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetInterviewList @Inject constructor(
        private val repository: InterviewRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<GetInterviewResult, GetInterviewList.Params>(threadExecutor, postExecutionThread) {

    /**
     * Only the user is sent, so the call carries no paging or filter arguments.
     */
    override fun buildUseCaseObservable(params: Params): Observable<GetInterviewResult> {
        return repository.getInterviewList(params.user)
    }

    /**
     * Params wraps just the user, which keeps this use case on the same Params pattern as the
     * others.
     */
    data class Params(val user: User)
}
