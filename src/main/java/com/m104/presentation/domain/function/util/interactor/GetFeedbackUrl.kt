/*
 * Fetches a feedback-page URL and credential from UtilRepository for a user and extra parameters.
 * get wraps both in an immutable Params and runs the request through the inherited execute. A
 * successful result with a payload is forwarded to the callback, while errors and completion are
 * ignored.
 */
package com.m104.presentation.domain.function.util.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.util.repository.UtilRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.User
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class GetFeedbackUrl @Inject constructor(
        val repository: UtilRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread)
    : UseCase<HtmlDataResult, GetFeedbackUrl.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<HtmlDataResult> {
        // Both fields are forwarded unchanged, including a null user.
        return repository.getFeedbackUrl(params.user, params.otherParams)
    }

    /**
     * When no parameters are given, an empty map is sent rather than null.
     */
    fun get(user: User?,
            otherParams: Map<String, String> = emptyMap(),
            callback: GetSuccessCallback) {

        var params = Params(
                user = user,
                otherParams = otherParams)

        execute(object: DisposableObserver<HtmlDataResult>() {
            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

            override fun onNext(result: HtmlDataResult) {
                // url and credential are handed over as the payload holds them, with no fallback
                // value for null, unlike GetExternalUrl.
                if (result.isSuccessful && result.payload != null) {
                    callback.onSuccess(
                            result.payload.url,
                            result.payload.credential)
                }
            }
        }, params)
    }

    data class Params(val user: User?,
                      val otherParams: Map<String, String>)

    interface GetSuccessCallback {
        fun onSuccess(url: String, credential: String)
    }
}
