/*
 * RxJava use case that hides a no-show item for a company contact user. The constructor hands the
 * executors to the UseCase base class. buildUseCaseObservable only builds the repository's
 * hideNoShowItem stream from the Params.
 */
package com.m104.presentation.domain.function.interview.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.interview.interactor.model.HideNoShowRequestBody
import com.m104.presentation.domain.function.interview.repository.InterviewRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

/**
 * Unlike the status use cases, this one takes nullable executors and forwards them to UseCase
 * unchanged.
 */
class RemoveCompanyContactUserNoShowItem @Inject constructor(repository: InterviewRepository,
                                                       threadExecutor: ThreadExecutor?,
                                                       postExecutionThread: PostExecutionThread?)
    : UseCase<SimpleResult, RemoveCompanyContactUserNoShowItem.Params>(threadExecutor, postExecutionThread) {
    private var mRepository: InterviewRepository = repository

    /**
     * The repository method runs when this is called. Its Observable is returned without being
     * subscribed, so subscribing is left to the caller or the base class.
     */
    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return mRepository.hideNoShowItem(params.user, params.hideNoShowRequestBody)
    }

    /**
     * The request body is built by the caller and passed through unchanged.
     */
    data class Params (val user: User, val hideNoShowRequestBody: HideNoShowRequestBody)
}
