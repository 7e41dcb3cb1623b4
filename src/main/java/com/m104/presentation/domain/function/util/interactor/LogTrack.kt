/*
 * Groups a tracking use case that reports a job-analysis event for a user and a type string to the
 * repository. log builds Params from the user, sets the type through withType and hands them to
 * execute. The observer it passes ignores every callback, so the call is fire-and-forget and its
 * result and errors never reach the caller.
 */
package com.m104.presentation.domain.function.util.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.util.repository.UtilRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

class LogTrack {

    class NabiJobAnalyzeUseCase @Inject constructor(
            val repository: UtilRepository,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread
    ) : UseCase<SimpleResult, NabiJobAnalyzeUseCase.Params>(threadExecutor, postExecutionThread) {

        override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
            return repository.trackNabiJobAnalyze(params.user, params.type)
        }

        fun log(user: User?, type: String?) {
            execute(object : DisposableObserver<SimpleResult>() {
                override fun onNext(t: SimpleResult) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            }, Params(user).withType(type))
        }

        /**
         * The user is fixed at construction, but type is mutable and stays null until withType
         * sets it. withType returns the same instance, so it can be chained directly after the
         * constructor, as log does.
         */
        class Params(val user: User?) {
            var type: String? = null

            fun withType(type: String?): Params {
                this.type = type
                return this
            }
        }

    }

}
