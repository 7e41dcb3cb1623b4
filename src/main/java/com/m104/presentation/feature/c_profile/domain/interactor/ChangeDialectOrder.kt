/*
 * Wraps ResumeRepository.changeDialectOrder in a UseCase that yields SimpleResult. A caller passes
 * a Param, and buildUseCaseObservable unpacks its user, resume number and ordered list into that
 * single repository call. The two threading objects go straight to the UseCase base class, and
 * this class keeps neither of them.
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

class ChangeDialectOrder @Inject constructor(
        private val resumeRepository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread)
    : UseCase<SimpleResult , ChangeDialectOrder.Param>(threadExecutor, postExecutionThread) {

    /**
     * Nothing is checked here, so a null user or an empty sortedList reaches the repository
     * exactly as given.
     */
    override fun buildUseCaseObservable(params: Param): Observable<SimpleResult> {
        return resumeRepository.changeDialectOrder(params.user, params.resumeNo, params.sortedList)
    }

    data class Param(
            val user: User?,
            val resumeNo: String,
            val sortedList: List<String>)
}
