/*
 * Routes a reordered list of a resume's language entries to ResumeRepository.changeLanguageOrder.
 * The Param fields map one-to-one onto that call's arguments. The executor and post-execution
 * thread are handed untouched to the UseCase base class.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class ChangeLanguageOrder @Inject constructor(
        private val resumeRepository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread)
    : UseCase<SimpleResult , ChangeLanguageOrder.Param>(threadExecutor, postExecutionThread) {

    /**
     * The method only builds and returns the repository's Observable, adding no operators. A
     * duplicate or empty entry in sortedList therefore passes through unfiltered.
     */
    override fun buildUseCaseObservable(params: Param): Observable<SimpleResult> {
        return resumeRepository.changeLanguageOrder(params.user, params.resumeNo, params.sortedList)
    }

    data class Param(
            val user: User?,
            val resumeNo: String,
            val sortedList: List<String>)
}
