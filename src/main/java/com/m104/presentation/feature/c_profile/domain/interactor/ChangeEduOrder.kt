/*
 * Sends a new ordering of a resume's education entries to ResumeRepository.changeEduOrder and
 * exposes the result as an Observable of SimpleResult through the UseCase base class.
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

class ChangeEduOrder @Inject constructor(
        private val resumeRepository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread)
    : UseCase<SimpleResult , ChangeEduOrder.Param>(threadExecutor, postExecutionThread) {

    /**
     * The list is forwarded in its given order and is never sorted or copied here, so whatever
     * order the caller builds is the order the repository receives.
     */
    override fun buildUseCaseObservable(params: Param): Observable<SimpleResult> {
        return resumeRepository.changeEduOrder(params.user, params.resumeNo, params.sortedList)
    }

    /**
     * user is nullable, and this class neither substitutes nor rejects a null value.
     */
    data class Param(
            val user: User?,
            val resumeNo: String,
            val sortedList: List<String>)
}
