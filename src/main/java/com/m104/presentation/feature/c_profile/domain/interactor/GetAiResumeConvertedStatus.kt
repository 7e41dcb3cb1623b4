/*
 * Asks the repository for the conversion status of an AI resume record identified by recordId and
 * emits it as UploadAiResumeResult. Each execution makes a single request, and nothing here
 * repeats it until conversion finishes.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.model.alias.UploadAiResumeResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetAiResumeConvertedStatus @Inject constructor(
    private val resumeRepository: ResumeRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<UploadAiResumeResult, GetAiResumeConvertedStatus.Param>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * As a data class, two Params with the same user and recordId are equal; user may be null and
     * is forwarded unchanged to getAiResumeConvertedStatus.
     */
    data class Param(
        val user: User?,
        val recordId: String
    )

    override fun buildUseCaseObservable(params: Param): Observable<UploadAiResumeResult> {
        return resumeRepository.getAiResumeConvertedStatus(params.user, params.recordId)
    }
}
