/*
 * Asks the company repository for companies recommended from the jobs a user has viewed, wrapped
 * as a UseCase. The constructor hands the thread executor and post-execution thread to the base
 * class, and this class only builds the stream. The Param values reach the repository unchanged,
 * with no checks or defaults.
 */
package com.m104.presentation.domain.function.company.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.company.interactor.model.RecommendCompanyByViewJobsResult
import com.m104.presentation.domain.function.company.repository.CompanyRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 取得依據查看工作而推薦公司. 依據JobNo資料
 */
class GetRecommendCompanyByBrowsedJob @Inject constructor(
        private val companyRepository: CompanyRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<RecommendCompanyByViewJobsResult, GetRecommendCompanyByBrowsedJob.Param>(threadExecutor, postExecutionThread) {

    /**
     * Returns the repository stream as is, adding no mapping, filtering or error handling.
     */
    override fun buildUseCaseObservable(params: Param): Observable<RecommendCompanyByViewJobsResult> {
        return companyRepository.getRecommendCompanyByBrowsedJob(params.user, params.jobNoList, params.custNoList, params.source)
    }

    /**
     * jobNoList and custNoList are each a single string, so this class never splits or joins
     * numbers, and all four fields may be null.
     */
    data class Param(val user: User?, val jobNoList: String?, val custNoList: String?, val source: String?)
}
