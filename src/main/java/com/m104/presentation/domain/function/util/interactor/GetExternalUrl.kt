/*
 * Fetches an external-domain URL and credential from UtilRepository. The request is chosen by a
 * DomainType, a path to append and extra parameters. execute packs these into an immutable Params,
 * and buildUseCaseObservable unpacks it for the repository call. Only a successful result with a
 * payload reaches the callback, and errors and completion do nothing.
 */
package com.m104.presentation.domain.function.util.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.util.repository.UtilRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.DomainType
import com.m104.presentation.model.HtmlDataResult
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class GetExternalUrl @Inject constructor(
        val repository: UtilRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread)
    : UseCase<HtmlDataResult, GetExternalUrl.Params>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Params): Observable<HtmlDataResult> {
        return repository.getExternalDomainUrl(params.domainType, params.appendUrlPath, params.otherAllParams)
    }

    /**
     * This overload shares the inherited name and differs only in its parameters, so calls with a
     * DomainType first resolve here.
     */
    fun execute(domainType: DomainType,
                appendUrlPath: String,
                otherParams: Map<String, String> = emptyMap(),
                callback: GetSuccessCallback) {

        var params = Params(domainType, appendUrlPath, otherParams)

        execute(object: DisposableObserver<HtmlDataResult>() {
            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }

            override fun onNext(result: HtmlDataResult) {
                if (result.isSuccessful && result.payload != null) {
                    // A null url or credential becomes an empty string, so the non-null callback
                    // parameters always receive a value.
                    callback.onSuccess(
                            result.payload.url ?: "",
                            result.payload.credential ?: "")
                }
            }
        }, params)
    }

    /**
     * The defaults (PC, no appended path, no parameters) apply only when Params is built directly.
     * execute always supplies all three.
     */
    data class Params(val domainType: DomainType = DomainType.PC,
                      val appendUrlPath: String = "",
                      val otherAllParams: Map<String, String> = emptyMap())

    interface GetSuccessCallback {
        fun onSuccess(url: String, credential: String)
    }
}
