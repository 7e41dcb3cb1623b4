/*
 * Builds the stream that loads the education summary of a whole resume by asking
 * ResumeRepository.getEduOverview with just the user and resume number. Unlike the item-level use
 * cases beside it, no item id is needed, and the executors are only passed on to UseCase.
 */
package com.m104.presentation.feature.c_profile.domain.interactor.edu

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.alias.GetEduOverviewResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetEduOverview @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<GetEduOverviewResult, GetEduOverview.Param>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Param): Observable<GetEduOverviewResult> {
        return repository.getEduOverview(params.user, params.resumeNo)
    }

    /**
     * This type is named Param, not Params as in the sibling use cases, so callers building it
     * must use this exact name.
     */
    data class Param(val user: User, val resumeNo: String)
}
