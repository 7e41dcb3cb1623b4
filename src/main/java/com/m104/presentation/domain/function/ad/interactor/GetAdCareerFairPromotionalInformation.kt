/*
 * Fetches career-fair promotional information for one customer number as an RxJava Observable by
 * handing the request straight to AdRepository. The UseCase base class receives the thread
 * executor and post-execution thread, and this class supplies the stream through
 * buildUseCaseObservable.
 */
package com.m104.presentation.domain.function.ad.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.ad.interactor.model.AdCareerFairPromotionalInformationResult
import com.m104.presentation.domain.function.ad.repository.AdRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetAdCareerFairPromotionalInformation @Inject constructor(
    private val adRepository: AdRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<AdCareerFairPromotionalInformationResult, GetAdCareerFairPromotionalInformation.Param>(threadExecutor, postExecutionThread) {

    /**
     * Returns the repository's Observable as is, with no mapping or filtering, so its emissions
     * and errors pass through unchanged.
     */
    override fun buildUseCaseObservable(params: Param): Observable<AdCareerFairPromotionalInformationResult> {
        return adRepository.getCareerFairCompanyInformation(params.user, params.custno)
    }

    /**
     * user may be null and is forwarded as is, while custno is always required.
     */
    data class Param(val user: User?, val custno: String)

}
