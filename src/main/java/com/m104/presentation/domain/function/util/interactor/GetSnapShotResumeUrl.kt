/*
 * Fetches the url and credential of a snapshot resume, identified by a numeric id, for a User,
 * along with any extra string parameters. Both get variants build a fresh Params and hand it, with
 * an observer, to the inherited execute. buildUseCaseObservable converts those Params for the
 * repository. The callback, either an interface or a lambda, fires only for a successful result
 * that carries a payload.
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

/**
 * 取得 snapShot 履歷的 url 與 credential
 */
class GetSnapShotResumeUrl @Inject constructor(val repository: UtilRepository?,
                                               threadExecutor: ThreadExecutor?,
                                               postExecutionThread: PostExecutionThread?)
    : UseCase<HtmlDataResult, GetSnapShotResumeUrl.Params>(threadExecutor, postExecutionThread) {
    /**
     * The id reaches the repository as text, so 1234L is sent as "1234", and a missing id, stored
     * as 0, is sent as "0". Because of `!!`, this throws if no repository was injected.
     */
    override fun buildUseCaseObservable(params: GetSnapShotResumeUrl.Params): Observable<HtmlDataResult?> =
            repository!!.getSnapShotResumeUrl(params.user, params.snapShotId.toString(), params.otherAllParams)

    fun get(user: User?, snapShotId: Long?, otherParams: Map<String, String>? = emptyMap(), callback: GetSuccessCallback?) {
        execute(object : DisposableObserver<HtmlDataResult>() {
            override fun onNext(result: HtmlDataResult) {
                // An unsuccessful result, a missing payload, errors and completion all end without
                // notifying the caller.
                if (result.isSuccessful && callback != null && result.payload != null) {
                    callback.onSuccess(result.payload.url, result.payload.credential)
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        }, Params().forUser(user).withSnapShotId(snapShotId).forOtherParams(otherParams))
    }

    /**
     * Declared operator, so it can also be called with index syntax. The lambda receives the url
     * first and the credential second.
     */
    operator fun get(user: User?, snapShotId: Long?, otherParams: Map<String, String>? = emptyMap(), callback: (Function2<String, String, Unit>)) {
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
        }, Params().forUser(user).withSnapShotId(snapShotId).forOtherParams(otherParams))
    }

    class Params {
        var user: User? = null
        var snapShotId: Long = 0
        var otherAllParams: MutableMap<String, String>

        init {
            otherAllParams = mutableMapOf()
        }

        fun forUser(user: User?): Params {
            this.user = user
            return this
        }

        fun withSnapShotId(snapShotId: Long?): Params {
            // A null id falls back to 0, so snapShotId is never null.
            this.snapShotId = snapShotId ?: 0
            return this
        }

        fun forOtherParams(otherParams: Map<String, String>?): Params {
            // Clearing first makes each call replace entries rather than merge them. Null or empty
            // input leaves the map empty, and entries are copied out of the caller's map.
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
