/*
 * Requests several ad types in one call and returns a single GetMultipleAdCollectionResult stream
 * from AdRepository.getMultipleAdByType. It works like GetAdList, but its Params carry a list of
 * types instead of one, so callers can batch types rather than run one use case per type.
 */
package com.m104.presentation.domain.function.ad.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.ad.interactor.model.AdType
import com.m104.presentation.domain.function.ad.interactor.model.GetMultipleAdCollectionResult
import com.m104.presentation.domain.function.ad.repository.AdRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

class GetMultipleAdCollection @Inject constructor(
    val repository: AdRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetMultipleAdCollectionResult, GetMultipleAdCollection.Params> (threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<GetMultipleAdCollectionResult> {
        return repository.getMultipleAdByType(params.user, params.adTypes)
    }

    /**
     * The adTypes list is forwarded as given, whether it is empty or holds duplicate entries, and
     * user may be null.
     */
    data class Params(val user: User?, val adTypes: List<AdType>)
}
