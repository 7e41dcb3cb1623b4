/*
 * Use case that hands a user to the notify repository's unFocusAllCompanyNews call and returns its
 * SimpleResult Observable. It is the counterpart of FocusAllCompanyNews, with threads supplied
 * through the UseCase base class.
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

class UnFocusAllCompanyNews @Inject constructor(
        private val notifyRepository: NotifyRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, UnFocusAllCompanyNews.Param>(threadExecutor, postExecutionThread) {

    /**
     * User is non-null, so a User must always be supplied.
     */
    data class Param(val user: User)

    /**
     * Adds no mapping or error handling, so repository emissions and errors pass through as they
     * are.
     */
    override fun buildUseCaseObservable(params: Param): Observable<SimpleResult> {
        return notifyRepository.unFocusAllCompanyNews(params.user)
    }

}
