/*
 * Saves an address search to history by passing the address text and coordinates to
 * SearchRepository. It returns the repository's Observable<Long> unchanged.
 */
package com.m104.presentation.domain.function.search.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.search.repository.SearchRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor

import io.reactivex.Observable

import javax.inject.Inject

// 新增查詢區域紀錄
class AddSearchAddressHistory @Inject
/**
 * threadExecutor and postExecutionThread are not stored here; they go only to the UseCase
 * superclass.
 */
constructor(private val repository: SearchRepository, threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread)
    : UseCase<Long, AddSearchAddressHistory.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<Long> {
        // Coordinates are forwarded without any range check, so callers must supply valid latitude
        // and longitude.
        return repository.addSearchAddressHistory(params.addressText, params.latitude, params.longitude)
    }

    data class Params(
            val addressText: String,
            val latitude: Double,
            val longitude: Double
    )
}
