/*
 * Reports a job the user disliked to the user profile repository and logs the outcome.
 * buildUseCaseObservable passes the three Params fields unchanged to repository.trackDislikeList.
 * send wraps that stream in an observer and hands it, with the params, to the inherited execute.
 * Callers therefore get nothing back: the only outcome is a debug log line prefixed with
 * screenName.
 */
package com.m104.presentation.domain.function.user.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.user.repository.UserProfileRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject
import timber.log.Timber

class TrackDislikeListUseCase
@Inject constructor(
    private val repository: UserProfileRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<SimpleResult, TrackDislikeListUseCase.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<SimpleResult> {
        return repository.trackDislikeList(
            params.user,
            params.jobNo,
            params.custNo
        )
    }

    // Results are only logged, so a failed result or an error is never returned or rethrown to the
    // caller.
    fun send(screenName: String, params: Params) {
        execute(
            object : DisposableObserver<SimpleResult>() {
                override fun onComplete() {

                }

                override fun onNext(result: SimpleResult) {
                    if (result.isSuccessful) {
                        Timber.d("$screenName TrackDislikeListUseCase success")
                    } else {
                        // When error is null or its message is empty, the log falls back to a
                        // fixed text; for example errMessage "" gives "failed: Unknown error".
                        Timber.d("$screenName TrackDislikeListUseCase failed: ${result.error?.errMessage.orEmpty().ifEmpty { "Unknown error" }}")
                    }
                }

                override fun onError(e: Throwable) {
                    // A Throwable with a null or empty message logs "onError" in its place.
                    Timber.d("$screenName TrackDislikeListUseCase failed: ${e.message.orEmpty().ifEmpty { "onError" }}")
                }
            },
            params
        )
    }

    data class Params(
        val user: User?,
        val jobNo: String,
        val custNo: String? = null
    )
}
