/*
 * Builds the stream that deletes one education item from a resume by forwarding user, resume
 * number and item id to ResumeRepository.removeEduEntry. The outcome arrives as a SimpleResult,
 * the executors go only to UseCase, and no confirmation or check runs before the call.
 */
package com.m104.presentation.feature.c_profile.domain.interactor.edu

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class RemoveEdu @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, RemoveEdu.Params>(threadExecutor, postExecutionThread) {

    /**
     * The repository observable is returned unchanged, so its errors reach subscribers directly.
     */
    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return repository.removeEduEntry(params.user, params.resumeNo, params.itemId)
    }

    data class Params(val user: User, val resumeNo: String, val itemId: String)
}
