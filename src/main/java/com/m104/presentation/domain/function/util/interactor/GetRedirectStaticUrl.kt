/*
 * Fetches the url and credential used to redirect to a static page of a given StaticUrlType for a
 * User. Each get call packs its arguments into a fresh Params and hands it, with an observer, to
 * the inherited execute. buildUseCaseObservable turns those Params into the repository stream. The
 * caller hears back only through onNext: a successful result with a payload sends its url and
 * credential to either a GetSuccessCallback or a two-argument lambda.
 */
package com.m104.presentation.domain.function.util.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.util.repository.UtilRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.StaticUrlType
import com.m104.presentation.model.User
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

/**
 * 取得靜態頁面轉導用的 url 與 credential
 */
class GetRedirectStaticUrl @Inject constructor(val repository: UtilRepository?,
                                               threadExecutor: ThreadExecutor?,
                                               postExecutionThread: PostExecutionThread?)
    : UseCase<HtmlDataResult, GetRedirectStaticUrl.Params>(threadExecutor, postExecutionThread) {

    /**
     * Because of `!!`, a null repository throws here, so the injected repository must be present
     * before any get call.
     */
    override fun buildUseCaseObservable(params: GetRedirectStaticUrl.Params): Observable<HtmlDataResult?> =
            repository!!.getRedirectStaticUrl(params.user, params.type, params.otherAllParams)

    fun get(user: User?, type: StaticUrlType?, otherParams: Map<String, String>? = emptyMap(), callback: GetSuccessCallback?) {
        execute(object : DisposableObserver<HtmlDataResult>() {
            override fun onNext(result: HtmlDataResult) {
                // All three checks must pass. An unsuccessful result or a missing payload produces
                // no callback, and errors and completion never reach the caller either.
                if (result.isSuccessful && callback != null && result.payload != null) {
                    callback.onSuccess(result.payload.url, result.payload.credential)
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        }, Params().forUser(user).forType(type).forOtherParams(otherParams))
    }

    fun get(user: User?, type: StaticUrlType?, otherParams: Map<String, String>? = emptyMap(), callback: (String, String) -> Unit) {
        execute(object : DisposableObserver<HtmlDataResult>() {
            override fun onNext(result: HtmlDataResult) {
                if (result.isSuccessful && callback != null && result.payload != null) {
                    callback.invoke(result.payload.url, result.payload.credential)
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        }, Params().forUser(user).forType(type).forOtherParams(otherParams))
    }

    class Params {
        var user: User? = null
        var type: StaticUrlType? = null
        /**
         * Starts empty and is only refilled by forOtherParams, never replaced, so the map sent to
         * the repository belongs to this Params.
         */
        var otherAllParams: MutableMap<String, String>

        init {
            otherAllParams = mutableMapOf()
        }

        fun forUser(user: User?): Params {
            this.user = user
            return this
        }

        fun forType(type: StaticUrlType?): Params {
            this.type = type
            return this
        }

        fun forOtherParams(otherParams: Map<String, String>?): Params {
            // Clearing first means a repeated call replaces earlier entries instead of merging
            // with them. A null or empty argument leaves the map empty, and entries are copied, so
            // later changes to the caller's map do not reach the request.
            otherAllParams.clear()
            if (otherParams?.isNotEmpty() == true) {
                otherAllParams.putAll(otherParams)
            }
            return this
        }
    }

    interface GetSuccessCallback {
        fun onSuccess(url: String, credential: String)
    }
}
