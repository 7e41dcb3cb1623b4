/*
 * Deletes a resume's profile background through ResumeRepository.deleteResumeProfileBackground,
 * returned as an Observable of SimpleResult. Unlike the reorder use cases, Params carries no list,
 * only the user and the resume number.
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

class DeleteResumeProfileBackground @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread)
    : UseCase<SimpleResult, DeleteResumeProfileBackground.Params>(threadExecutor, postExecutionThread) {

    /**
     * The method adds nothing around the repository call, so both the null-user case and failure
     * reporting are left to the repository and its Observable.
     */
    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return repository.deleteResumeProfileBackground(params.user, params.resumeNo)
    }

    /**
     * The nested type is named Params, plural, not Param as in the sibling reorder classes, so
     * callers must construct it by this name.
     */
    data class Params(val user: User?, val resumeNo: String)
}
