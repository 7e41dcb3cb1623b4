/*
 * Fetches companies recommended by industry from the company repository, wrapped as a UseCase
 * whose base class receives the thread executor and post-execution thread. The built stream
 * forwards the user, the industry type and the source without change.
 */
package com.m104.presentation.domain.function.company.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.constant.RecommendCompanyByIndustryType
import com.m104.presentation.domain.function.company.interactor.model.GetRecommendCompanyByIndustryResult
import com.m104.presentation.domain.function.company.repository.CompanyRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

/**
 * 取得依據產業推薦公司
 */
class GetRecommendCompanyByIndustry @Inject constructor(
        private val companyRepository: CompanyRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<GetRecommendCompanyByIndustryResult, GetRecommendCompanyByIndustry.Param>(threadExecutor, postExecutionThread) {

    /**
     * The result stream is whatever the repository returns for these three values, and nothing is
     * added here to map results or catch errors.
     */
    override fun buildUseCaseObservable(params: Param): Observable<GetRecommendCompanyByIndustryResult> {
        return companyRepository.getRecommendCompanyByIndustry(params.user, params.type, params.source)
    }

    /**
     * type is the only non-null field, so every request names a RecommendCompanyByIndustryType,
     * while user and source may be null and are forwarded as null.
     */
    data class Param(val user: User?, val type: RecommendCompanyByIndustryType, val source: String?)
}
