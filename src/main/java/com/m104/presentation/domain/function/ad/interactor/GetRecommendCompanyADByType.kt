/*
 * Retrieves recommended-company ads for a RecommendCompanyAdType through
 * AdRepository.getRecommendCompanyAD and returns them as an Observable. All three Param fields
 * reach the repository unchanged, in the order user, type, source. The thread executor and
 * post-execution thread go only to the UseCase base class.
 */
package com.m104.presentation.domain.function.ad.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.constant.RecommendCompanyAdType
import com.m104.presentation.domain.function.ad.interactor.model.GetRecommendCompanyADResult
import com.m104.presentation.domain.function.ad.repository.AdRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetRecommendCompanyADByType @Inject constructor(
    private val adRepository: AdRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetRecommendCompanyADResult, GetRecommendCompanyADByType.Param>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Param): Observable<GetRecommendCompanyADResult> =
        adRepository.getRecommendCompanyAD(params.user, params.type, params.source)

    /**
     * type is mandatory, while user and source are nullable and are passed on as null when absent.
     */
    data class Param(
        val user: User?,
        val type: RecommendCompanyAdType,
        val source:String?
    )
}
