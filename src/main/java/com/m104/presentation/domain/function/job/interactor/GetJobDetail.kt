/*
 * Loads one job's detail by forwarding the user, job number, source and the page that opened the
 * job to JobInfoRepository.getJobDetail. The result is an observable of GetJobDetailResult.
 */
package com.m104.presentation.domain.function.job.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.job.interactor.model.GetJobDetailResult
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.domain.function.job.repository.JobInfoRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetJobDetail @Inject constructor(
    private val repository: JobInfoRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetJobDetailResult, GetJobDetail.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetJobDetailResult> =
        repository.getJobDetail(params.user, params.jobNo, params.source, params.uiSource)

    /**
     * uiSource defaults to JobFromUiSourcePage.Default, so a caller that omits it still sends a
     * page value. For example, Params(user, "123", source) reaches getJobDetail with Default as
     * its fourth argument.
     */
    data class Params(
        val user: User?,
        val jobNo: String,
        val source: String,
        val uiSource: JobFromUiSourcePage = JobFromUiSourcePage.Default
    )
}
