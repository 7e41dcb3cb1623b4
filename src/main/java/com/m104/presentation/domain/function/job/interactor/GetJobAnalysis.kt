/*
 * Fetches an analysis of one job by passing the user, the job number and a source string to
 * JobInfoRepository.getJobAnalysis. It exposes the result as an observable of
 * GetJobAnalysisResult.
 */
package com.m104.presentation.domain.function.job.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.job.interactor.model.GetJobAnalysisResult
import com.m104.presentation.domain.function.job.repository.JobInfoRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetJobAnalysis @Inject constructor(
    private val repository: JobInfoRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetJobAnalysisResult, GetJobAnalysis.Param>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Param): Observable<GetJobAnalysisResult> =
        repository.getJobAnalysis(params.user, params.jobNo, params.source)

    /**
     * Both strings are forwarded unchanged, with jobNo before source, and user may be null.
     */
    data class Param(
        val user: User?,
        val jobNo: String,
        val source: String
    )
}
