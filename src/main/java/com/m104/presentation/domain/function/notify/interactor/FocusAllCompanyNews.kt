/*
 * Use case that hands a user to the notify repository's focusAllCompanyNews call and returns the
 * resulting SimpleResult Observable. The UseCase base class receives the thread executor and
 * post-execution thread.
 */
package com.m104.presentation.domain.function.notify.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.notify.repository.NotifyRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class FocusAllCompanyNews @Inject constructor(
        private val notifyRepository: NotifyRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, FocusAllCompanyNews.Param>(threadExecutor, postExecutionThread) {

    /**
     * User is non-null here, unlike the news board Params, so a User must always be supplied.
     */
    data class Param(val user: User)

    /**
     * Adds no mapping or error handling of its own, so repository emissions and errors pass
     * through as they are.
     */
    override fun buildUseCaseObservable(params: Param): Observable<SimpleResult> {
        return notifyRepository.focusAllCompanyNews(params.user)
    }

}
