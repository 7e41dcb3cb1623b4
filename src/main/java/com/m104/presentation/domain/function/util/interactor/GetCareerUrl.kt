/*
 * Fetches a career-page URL and credential by asking UtilRepository for an HtmlDataResult for a
 * user plus extra query parameters. Callers use one of two get overloads, one taking a callback
 * interface and one taking a lambda. Each builds a fresh Params, runs it through the inherited
 * execute with its own observer, and passes on url and credential only when the result is
 * successful and carries a payload. Errors and completion are ignored, so when the request fails
 * no callback fires at all.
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

class GetCareerUrl @Inject constructor(
    val repository: UtilRepository?,
    threadExecutor: ThreadExecutor?,
    postExecutionThread: PostExecutionThread?
) : UseCase<HtmlDataResult, GetCareerUrl.Params>(threadExecutor, postExecutionThread) {

    /**
     * A mutable builder whose setters return the same instance, so get can chain forUser and then
     * forOtherParams on one object.
     */
    class Params {
        var user: User? = null
        var otherAllParams: MutableMap<String, String> = mutableMapOf()

        fun forUser(user: User?) = apply {
            this@Params.user = user
        }

        /**
         * Replaces rather than merges: the map is cleared first, so null or empty input leaves no
         * parameters, and passing {a=1} after {b=2} leaves only a=1.
         */
        fun forOtherParams(otherParams: Map<String, String>?) = apply {
            otherAllParams.clear()
            if (!otherParams.isNullOrEmpty()) {
                otherAllParams.putAll(otherParams)
            }
        }
    }

    override fun buildUseCaseObservable(params: Params): Observable<HtmlDataResult> {
        // The nullable repository is unwrapped with !!, so a null injection throws a
        // NullPointerException when the request is built, not when GetCareerUrl is constructed.
        return repository!!.getCareertUrl(params.user, params.otherAllParams)
    }

    fun get(
        user: User?,
        otherParams: Map<String, String>? = emptyMap(),
        callback: GetSuccessCallback?
    ) {
        val params = Params().forUser(user).forOtherParams(otherParams)
        execute(object : DisposableObserver<HtmlDataResult>() {
            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

            // All three checks must pass. A failed result, a null callback or a missing payload
            // drops the emission silently.
            override fun onNext(result: HtmlDataResult) {
                if (result.isSuccessful &&
                    callback != null &&
                    result.payload != null
                ) {
                    callback?.onSuccess(
                        result.payload.url,
                        result.payload.credential
                    )
                }
            }
        }, params)
    }

    /**
     * 以 lambda 作為 callback 的版本.
     */
    fun get(
        user: User?,
        otherParams: Map<String, String>? = emptyMap(),
        callback: (url: String, credential: String) -> Unit
    ) {
        val params = Params().forUser(user).forOtherParams(otherParams)
        execute(object : DisposableObserver<HtmlDataResult>() {
            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

            // This gate matches the interface version but skips the callback check, because a
            // Kotlin function type here cannot be null.
            override fun onNext(result: HtmlDataResult) {
                if (result.isSuccessful &&
                    result.payload != null
                ) {
                    callback(
                        result.payload.url,
                        result.payload.credential
                    )
                }
            }
        }, params)
    }

    /**
     * Receives the two payload fields for the interface-based get overload.
     */
    interface GetSuccessCallback {
        fun onSuccess(url: String, credential: String)
    }
}
