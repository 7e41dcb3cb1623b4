/*
 * Wraps the resume repository's demand read and write as two use cases that share one Params type.
 * Get builds its stream from repository.getDemand and adds fetch, which wraps caller lambdas in an
 * observer and starts the request. Update builds its stream from repository.updateDemand, but only
 * when Params carries an entry. Params is built through get for reads and update for writes, so an
 * Update run with get-built Params fails with IllegalArgumentException instead of reaching the
 * repository.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.model.DemandEntry
import com.m104.presentation.feature.c_profile.domain.model.alias.GetDemandDataResult
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class Demand {

    class Get @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ) : UseCase<GetDemandDataResult, Params>(threadExecutor, postExecutionThread) {

        override fun buildUseCaseObservable(params: Params): Observable<GetDemandDataResult> {
            return repository.getDemand(params.user, params.resumeNo)
        }

        /**
         * Both callbacks default to no-ops, so callers pass only the ones they need; the returned
         * Disposable lets the caller cancel the request.
         */
        fun fetch(
            user: User,
            resumeNo: String,
            onNext: (GetDemandDataResult) -> Unit = {},
            onError: () -> Unit = {}
        ): Disposable {
            return execute(object : ErrorHandleDisposableObserver<GetDemandDataResult>() {
                override fun onNext(result: GetDemandDataResult) {
                    // The super call runs ErrorHandleDisposableObserver's own handling first, and
                    // only then does the caller's lambda see the result.
                    super.onNext(result)
                    onNext(result)
                }

                // The Throwable is dropped and super.onError is never called, so the caller learns
                // only that the fetch failed, not why.
                override fun onError(e: Throwable) {
                    onError()
                }

                // Completion is ignored; only results and failures reach the caller.
                override fun onComplete() = Unit
            }, Params.get(user, resumeNo))
        }
    }

    class Update @Inject constructor(
        private val repository: ResumeRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ) : UseCase<SimpleResult, Params>(threadExecutor, postExecutionThread) {

        override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
            val entry = params.data
            // A null entry means Params came from get rather than update; failing the stream here
            // keeps updateDemand from ever being called without data.
            return if (entry == null) {
                Observable.error(IllegalArgumentException("DemandEntry cannot be null"))
            } else {
                repository.updateDemand(params.user, params.resumeNo, entry)
            }
        }
    }

    /**
     * The private constructor forces every instance through get or update.
     */
    class Params private constructor(
        val user: User,
        val resumeNo: String
    ) {

        companion object {
            @JvmStatic
            fun get(user: User, resumeNo: String) = Params(user, resumeNo)

            @JvmStatic
            fun update(user: User, resumeNo: String, data: DemandEntry) =
                Params(user, resumeNo).entry(data)
        }

        /**
         * Null by default; only update sets it, through entry.
         */
        var data: DemandEntry? = null

        /**
         * apply returns this same instance, so update can create and fill Params in one
         * expression.
         */
        private fun entry(data: DemandEntry) = apply { this.data = data }
    }
}
