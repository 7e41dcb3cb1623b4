/*
 * Removes one saved address search entry by handing Params.model to
 * SearchRepository.deleteSearchAddressHistory. It returns that Observable<Int> with no added
 * operators.
 */
package com.m104.presentation.domain.function.search.interactor

import com.m104.presentation.domain.SearchAddressHistory
import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.search.repository.SearchRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor

import io.reactivex.Observable

import javax.inject.Inject

class DeleteSearchAddressHistory @Inject
constructor(private val repository: SearchRepository, threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread)
    : UseCase<Int, DeleteSearchAddressHistory.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<Int> {
        // The whole model is passed rather than a key, so it is up to the repository which of its
        // fields select the entry to delete.
        return repository.deleteSearchAddressHistory(params.model)
    }

    data class Params(
            val model: SearchAddressHistory
    )
}
