/*
 * Fetches the analysis report for one job and one resume. The caller builds a Params, and
 * buildUseCaseObservable passes its three fields straight to the job info repository. The
 * repository's Observable is returned unchanged, with no mapping or validation here. The thread
 * executor and post-execution thread are only handed up to UseCase.
 */
package com.m104.presentation.domain.function.job.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.job.interactor.model.GetResumeAnalysisReportResult
import com.m104.presentation.domain.function.job.repository.JobInfoRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetResumeAnalysisReport @Inject constructor(
        private val jobInfoRepository: JobInfoRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread) : UseCase<GetResumeAnalysisReportResult, GetResumeAnalysisReport.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetResumeAnalysisReportResult> {
        return jobInfoRepository.getResumeAnalysisReport(params.user, params.jobNo, params.resumeNo)
    }

    data class Params(val user: User, val jobNo: String, val resumeNo: String)

}
