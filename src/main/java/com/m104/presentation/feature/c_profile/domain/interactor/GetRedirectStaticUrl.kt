/*
 * Wraps the repository's static-URL redirect request as a use case and adds get overloads that
 * build Params with chained setters, run execute with an inline observer and report back only the
 * payload url and credential. Data moves from get into Params, then buildUseCaseObservable passes
 * user, type and the extra parameter map to ResumeRepository.getRedirectStaticUrl. Callers hear
 * back only when the result is successful and carries a payload; completion and errors trigger no
 * callback.
 */
package com.m104.presentation.feature.c_profile.domain.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.StaticUrlType
import com.m104.presentation.model.User
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class GetRedirectStaticUrl @Inject constructor(
    val repository: ResumeRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : UseCase<HtmlDataResult, GetRedirectStaticUrl.Params>(
    threadExecutor,
    postExecutionThread
) {
    override fun buildUseCaseObservable(params: Params): Observable<HtmlDataResult> {
        return repository.getRedirectStaticUrl(
            params.user,
            params.type,
            params.otherAllParams
        )
    }

    /**
     * Shared by the two GetSuccessCallback overloads; a null callback still runs the request, but
     * nothing is reported.
     */
    private fun getWithParams(
        user: User?,
        type: StaticUrlType?,
        otherParams: Map<String, String>? = emptyMap(),
        callback: GetSuccessCallback?
    ) = execute(
        object : DisposableObserver<HtmlDataResult>() {
            override fun onNext(result: HtmlDataResult) {
                // All three conditions must hold, so, for example, a successful result with a null
                // payload is dropped without any callback.
                if (result.isSuccessful && callback != null && result.payload != null)
                    callback.onSuccess(result.payload.url, result.payload.credential)
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {
            }
        },
        Params().forUser(user).forType(type).forOtherParams(otherParams)
    )

    /**
     * Omits otherParams, so getWithParams falls back to its default empty map and Params ends up
     * with no extra entries.
     */
    fun get(
        user: User?,
        type: StaticUrlType?,
        callback: GetSuccessCallback?
    ): Disposable =
        getWithParams(
            user,
            type,
            callback = callback
        )

    fun get(
        user: User?,
        type: StaticUrlType?,
        otherParams: Map<String, String>? = emptyMap(),
        callback: GetSuccessCallback?
    ): Disposable =
        getWithParams(
            user,
            type,
            otherParams,
            callback
        )

    /**
     * Lambda-based variant that calls execute itself instead of going through getWithParams,
     * applying the same success filtering before invoking the function with url and credential.
     */
    fun get(
        user: User?,
        type: StaticUrlType?,
        otherParams: Map<String, String>? = emptyMap(),
        callback: Function2<String, String, Unit>
    ) = execute(
        object : DisposableObserver<HtmlDataResult>() {
            override fun onNext(result: HtmlDataResult) {
                if (result.isSuccessful && callback != null && result.payload != null)
                    callback?.invoke(result.payload.url, result.payload.credential)
            }

            override fun onComplete() {}

            override fun onError(e: Throwable) {
            }
        },
        Params().forUser(user).forType(type).forOtherParams(otherParams)
    )

    interface GetSuccessCallback {
        fun onSuccess(url: String?, credential: String?)
    }

    class Params {
        var user: User? = null
        var type: StaticUrlType? = null
        /**
         * Starts empty and mutable so forOtherParams can refill it in place.
         */
        var otherAllParams = emptyMap<String, String>().toMutableMap()

        fun forUser(user: User?): Params {
            this.user = user
            return this
        }

        fun forType(type: StaticUrlType?): Params {
            this.type = type
            return this
        }

        fun forOtherParams(otherParams: Map<String, String>?): Params {
            // Clearing first makes each call replace earlier entries instead of merging with them;
            // null or empty input leaves the map empty.
            otherAllParams.clear()
            if (otherParams != null && !otherParams.isEmpty())
                otherAllParams.putAll(otherParams)
            return this
        }
    }
}
