/*
 * Builds the stream that loads one education item of a resume by passing the caller's user, resume
 * number and item id straight to ResumeRepository.getEduEntry. The thread executors are only
 * handed on to UseCase, and this class adds no mapping, caching or error handling of its own.
 */
package com.m104.presentation.feature.c_profile.domain.interactor.edu

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.alias.GetEduResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetEduDetail @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<GetEduResult, GetEduDetail.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetEduResult> {
        return repository.getEduEntry(params.user, params.resumeNo, params.itemId)
    }

    /**
     * All three values are forwarded without any checks, so blank or unknown ids reach the
     * repository exactly as given.
     */
    data class Params(val user: User, val resumeNo: String, val itemId: String)
}
