/*
 * Fetches recommended resume categories for a user by wrapping one repository call in a UseCase,
 * which receives the thread executor and post-execution thread. The ResumeRepository comes from
 * the domain.function.resume.repository package, not the c_profile one its sibling interactors
 * use.
 */
package com.m104.presentation.domain.function.resume.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.resume.interactor.model.ResumeRecommendCategoryResult
import com.m104.presentation.domain.function.resume.repository.ResumeRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetResumeRecommendCategory @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<ResumeRecommendCategoryResult, GetResumeRecommendCategory.Params>(threadExecutor, postExecutionThread) {
    /**
     * The user is nullable and is passed through unchanged, so a null user reaches the repository
     * as is.
     */
    data class Params(val user: User?)

    override fun buildUseCaseObservable(params: Params): Observable<ResumeRecommendCategoryResult> =
            repository.getResumeRecommendCategory(params.user)
}
