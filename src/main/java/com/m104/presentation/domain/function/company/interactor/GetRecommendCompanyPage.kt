/*
 * Returns a GetSearchCompanyFrontPageResult by calling the repository's getSearchCompanyFrontPage,
 * wrapped as a UseCase whose base class receives the thread executor and post-execution thread.
 */
package com.m104.presentation.domain.function.company.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.company.interactor.model.GetSearchCompanyFrontPageResult
import com.m104.presentation.domain.function.company.repository.CompanyRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 取得搜尋公司首頁資料
 */
class GetRecommendCompanyPage @Inject constructor(
        private val companyRepository: CompanyRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<GetSearchCompanyFrontPageResult, GetRecommendCompanyPage.Param>(threadExecutor, postExecutionThread) {

    /**
     * Takes the same four values as GetRecommendCompanyByBrowsedJob but calls a different
     * repository method. The two use cases differ only in that method and in the result type.
     */
    override fun buildUseCaseObservable(params: Param): Observable<GetSearchCompanyFrontPageResult> {
        return companyRepository.getSearchCompanyFrontPage(params.user, params.jobNoList, params.custNoList, params.source)
    }

    /**
     * Every field is nullable and is passed through without checks.
     */
    data class Param(val user: User?, val jobNoList: String?, val custNoList: String?, val source: String?)
}
