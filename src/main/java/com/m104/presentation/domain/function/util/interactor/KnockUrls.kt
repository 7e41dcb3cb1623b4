/*
 * Sends a list of URLs to the repository's knockUrls call as a fire-and-forget use case, with
 * entry points for plain URLs and for ad click and view tracking. Each knock overload wraps its
 * URLs in Params and passes them to execute with an observer whose callbacks are all empty. Every
 * emitted URL, any failure and completion are therefore dropped, and callers get no feedback on
 * whether a knock succeeded.
 */
package com.m104.presentation.domain.function.util.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.util.repository.UtilRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.BaseAdModel

import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

class KnockUrls @Inject constructor(
        private val repository: UtilRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
) : UseCase<String, KnockUrls.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<String> {
        return repository.knockUrls(params.urlList)
    }

    /**
     * 流量統計記錄.
     */
    fun knock(vararg urlList: String) {
        // Calling knock() with no arguments still executes, with an empty list in Params.
        execute(object : DisposableObserver<String>() {
            override fun onNext(url: String) {
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        }, Params(urlList.toList()))
    }

    fun knock(urlList: List<String>?) {
        execute(object : DisposableObserver<String>() {
            override fun onNext(url: String) {
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        }, Params(urlList ?: emptyList()))
    }

    /**
     * 廣告點擊.
     */
    fun logAdClick(adModel: BaseAdModel) {
        knock(adModel.actionClick)
    }

    /**
     * 廣告曝光.
     */
    fun logAdView(adModel: BaseAdModel) {
        knock(adModel.actionView)
    }

    data class Params(
            val urlList: List<String>
    )
}
