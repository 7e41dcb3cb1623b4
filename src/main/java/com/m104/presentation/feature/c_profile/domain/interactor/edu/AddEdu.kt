/*
 * Builds the stream that adds a new education item to a resume by passing user, resume number and
 * the new EduEntry to ResumeRepository.addEduEntry. It has the same shape and SimpleResult type as
 * UpdateEdu, without an item id, and the executors are only handed on to UseCase.
 */
package com.m104.presentation.feature.c_profile.domain.interactor.edu

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.EduEntry
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class AddEdu @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, AddEdu.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return repository.addEduEntry(params.user, params.resumeNo, params.entry)
    }

    /**
     * entry holds the new item's data; it goes to the repository without any checks here.
     */
    data class Params(val user: User, val resumeNo: String, val entry: EduEntry)
}
