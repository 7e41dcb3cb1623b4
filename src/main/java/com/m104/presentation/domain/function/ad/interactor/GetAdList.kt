/*
 * Loads ads of a single AdType through AdRepository.getGenericAdByType and exposes them as an
 * Observable of GetAdListResult. The executors are passed only to the UseCase base constructor.
 */
package com.m104.presentation.domain.function.ad.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.ad.interactor.model.AdType
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.ad.repository.AdRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetAdList @Inject constructor(
    val repository: AdRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetAdListResult, GetAdList.Params> (threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetAdListResult> {
        return repository.getGenericAdByType(params.user, params.adType)
    }

    /**
     * A nullable user and one adType go to the repository unchanged, and the data class supplies
     * equality and copy.
     */
    data class Params(val user: User?, val adType: AdType)
}
