/*
 * Passes a caller-chosen ordering of a resume's skill entries to
 * ResumeRepository.changeSkillOrder. The flow and the Param shape match the other reorder use
 * cases, differing only in which repository method is called.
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

class ChangeSkillOrder @Inject constructor(
        private val resumeRepository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread)
    : UseCase<SimpleResult, ChangeSkillOrder.Param>(threadExecutor, postExecutionThread) {

    /**
     * The observable is returned directly from the repository call, with no mapping of
     * SimpleResult and no checks on params.
     */
    override fun buildUseCaseObservable(params: Param): Observable<SimpleResult> {
        return resumeRepository.changeSkillOrder(params.user, params.resumeNo, params.sortedList)
    }

    /**
     * A null user is allowed by the type and forwarded as is.
     */
    data class Param(
            val user: User?,
            val resumeNo: String,
            val sortedList: List<String>)
}
