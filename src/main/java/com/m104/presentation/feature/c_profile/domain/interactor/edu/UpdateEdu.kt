/*
 * Builds the stream that saves an edited education item by passing user, resume number, item id
 * and the new EduEntry to ResumeRepository.updateEduEntry. It has the same shape and SimpleResult
 * type as RemoveEdu, with the executors only handed on to UseCase.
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

class UpdateEdu @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, UpdateEdu.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return repository.updateEduEntry(params.user, params.resumeNo, params.itemId, params.entry)
    }

    /**
     * itemId names the item to update and entry holds its data; both go to the repository without
     * any checks here.
     */
    data class Params(val user: User, val resumeNo: String, val itemId: String, val entry: EduEntry)
}
