/*
 * Use case that gets a geocode result for a free-text address by handing the request straight to
 * the map repository, with no change to the result. Both executors are only passed on to the
 * UseCase base class.
 */
package com.m104.presentation.domain.function.map.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.map.interactor.model.GetGeocodeResult
import com.m104.presentation.domain.function.map.repository.MapRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.User
import io.reactivex.Observable
import javax.inject.Inject

class GetAddressGeocode @Inject constructor(
    private val mapRepository: MapRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<GetGeocodeResult, GetAddressGeocode.Param>(
    threadExecutor,
    postExecutionThread
) {

    override fun buildUseCaseObservable(params: Param): Observable<GetGeocodeResult> {
        return mapRepository.getGeocode(
            user = params.user,
            address = params.address
        )
    }

    /**
     * The user is nullable and is forwarded unchanged, so the repository decides what happens when
     * there is no user.
     */
    data class Param(
        val user: User?,
        val address: String
    )
}
