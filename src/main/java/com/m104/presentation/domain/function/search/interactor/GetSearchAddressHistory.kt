/*
 * Loads the saved address search history as a list from SearchRepository and returns the
 * repository's Observable unchanged.
 */
package com.m104.presentation.domain.function.search.interactor

import com.m104.presentation.domain.SearchAddressHistory
import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.search.repository.SearchRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor

import io.reactivex.Observable

import javax.inject.Inject

class GetSearchAddressHistory @Inject constructor(
        private val repository: SearchRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<List<SearchAddressHistory>, GetSearchAddressHistory.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<List<SearchAddressHistory>> {
        // params is never read, and the query takes no arguments, so every call makes the same
        // repository request.
        return repository.getSearchAddressHistory()
    }

    /**
     * Params carries no fields, so callers pass a fresh empty instance only to satisfy the UseCase
     * parameter type.
     */
    class Params
}
