/*
 * Fetches a further list of recommended companies from the company repository as a UseCase, whose
 * base class receives the thread executor and post-execution thread. Unlike the browsed-job and
 * front-page use cases, it takes no job numbers.
 */
package com.m104.presentation.domain.function.company.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.company.interactor.model.GetRecommendMoreCompanyListResult
import com.m104.presentation.domain.function.company.repository.CompanyRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 取得更多推薦公司列表
 */
class GetRecommendMoreCompanyList @Inject constructor(
        private val companyRepository: CompanyRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<GetRecommendMoreCompanyListResult, GetRecommendMoreCompanyList.Param>(threadExecutor, postExecutionThread) {
    /**
     * Passes the user, the customer numbers and the source straight to the repository and returns
     * its stream without mapping.
     */
    override fun buildUseCaseObservable(params: Param): Observable<GetRecommendMoreCompanyListResult> {
        return companyRepository.getRecommendMoreCompanyList(params.user, params.custNoList, params.source)
    }

    /**
     * custNoList is non-null here, so a request always carries a customer-number string, though
     * that string may be empty. user and source may be null.
     */
    data class Param(val user: User?, val custNoList: String, val source: String?)
}
