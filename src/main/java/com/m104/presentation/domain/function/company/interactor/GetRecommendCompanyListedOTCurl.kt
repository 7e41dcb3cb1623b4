/*
 * Gets an HtmlDataResult from the company repository, wrapped as a UseCase whose base class
 * receives the thread executor and post-execution thread.
 */
package com.m104.presentation.domain.function.company.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.company.repository.CompanyRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 取得推薦上市櫃公司頁面資料
 */
class GetRecommendCompanyListedOTCurl @Inject constructor(
        private val companyRepository: CompanyRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<HtmlDataResult, GetRecommendCompanyListedOTCurl.Param>(threadExecutor, postExecutionThread) {

    /**
     * Only the user is sent, so no job, customer or source value affects this request.
     */
    override fun buildUseCaseObservable(params: Param): Observable<HtmlDataResult> {
        return companyRepository.getRecommendCompanyListedOTCurl(params.user)
    }

    /**
     * user may be null, and that null goes to the repository unchanged.
     */
    data class Param(val user: User?)
}
