/*
 * Records that a company post was browsed by passing its post key and source to the browse-history
 * repository. Requests go through the UseCase base, which receives the thread executor and
 * post-execution thread. Callers use add, which wraps the two strings in Params and calls execute
 * with an inline observer.
 */
package com.m104.presentation.domain.function.company.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class AddCompanyPostBrowseHistory @Inject constructor(
        private val repository: BrowseHistoryRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<Any, AddCompanyPostBrowseHistory.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<Any> =
            repository.addCompanyPostBrowseHistory(params.postKey, params.source)

    fun add(postKey: String, source: String) =
            execute(object : DisposableObserver<Any>() {
                // Emitted values and errors are only printed to standard output, so a failure
                // never reaches the caller.
                override fun onNext(o: Any) {
                    println(o)
                }

                override fun onError(e: Throwable) {
                    println(e)
                }

                // Completion needs no handling because nothing waits on the result.
                override fun onComplete() {

                }
            }, Params(postKey, source))

    data class Params(val postKey: String, val source: String)
}
