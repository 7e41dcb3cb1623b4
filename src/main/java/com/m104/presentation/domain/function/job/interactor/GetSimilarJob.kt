/*
 * Looks up jobs similar to a given job number. The call goes entirely to the job info repository,
 * and its Observable of a job list result is returned without change. The executor and
 * post-execution thread go only to the UseCase base class.
 */
package com.m104.presentation.domain.function.job.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.job.interactor.model.GetJobListResult
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.domain.function.job.repository.JobInfoRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetSimilarJob @Inject constructor(
        private val repository: JobInfoRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread) : UseCase<GetJobListResult, GetSimilarJob.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: GetSimilarJob.Params): Observable<GetJobListResult> {
        return repository.getSimilarJob(params.user, params.jobNo, params.uiSource)
    }

    /**
     * user is nullable here, unlike in GetResumeAnalysisReport's Params, so a null user is
     * forwarded to the repository as is.
     */
    data class Params(
            val user: User?,
            val jobNo: String,
            val uiSource: JobFromUiSourcePage)
}
