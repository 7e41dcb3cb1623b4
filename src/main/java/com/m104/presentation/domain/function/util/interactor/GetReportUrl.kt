/*
 * Fetches the url and credential for a report page, chosen by ReportPageType and optionally
 * narrowed by a job name and a company name. The public operator get overloads, also callable with
 * index syntax, build a Params through its chained with-setters. They then forward to one of two
 * private get functions, which pass an observer and the Params to the inherited execute.
 * buildUseCaseObservable reads the same Params fields back out for the repository call.
 */
package com.m104.presentation.domain.function.util.interactor

import com.m104.presentation.domain.UseCase
import com.m104.presentation.domain.function.util.repository.UtilRepository
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.model.HtmlDataResult
import com.m104.presentation.model.ReportPageType
import com.m104.presentation.model.User
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

/**
 * 取得 report 頁面的 url 與 credential
 */
class GetReportUrl @Inject
constructor(val repository: UtilRepository?,
            threadExecutor: ThreadExecutor,
            postExecutionThread: PostExecutionThread)
    : UseCase<HtmlDataResult, GetReportUrl.Params>(threadExecutor, postExecutionThread) {

    // The repository is force-unwrapped, so a null injected repository throws on the first
    // request.
    override fun buildUseCaseObservable(params: Params): Observable<HtmlDataResult?> {
        return repository!!.getReportUrl(params.user,
                params.reportPageType, params.jobName, params.companyName)
    }

    private operator fun get(params: Params, callback: GetSuccessCallback?) {
        execute(
                object : DisposableObserver<HtmlDataResult>() {
                    override fun onNext(result: HtmlDataResult) {
                        // Any other outcome, errors included, ends silently with no callback.
                        if (result.isSuccessful && callback != null && result.payload != null) {
                            callback.onSuccess(result.payload.url, result.payload.credential)
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                }, params)
    }

    private operator fun get(params: Params, callback: (String, String) -> Unit?) {
        execute(
                object : DisposableObserver<HtmlDataResult>() {
                    override fun onNext(result: HtmlDataResult) {
                        if (result.isSuccessful && callback != null && result.payload != null) {
                            callback.invoke(result.payload.url, result.payload.credential)
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                }, params)
    }

    // Kotlin prefers an overload that needs no default values. A three-argument call with a
    // GetSuccessCallback therefore resolves here rather than to the next overload, and jobName and
    // companyName keep the Params empty-string defaults.
    operator fun get(user: User?, reportPageType: ReportPageType?, callback: GetSuccessCallback?) {
        get(Params(user).withReportPageType(reportPageType), callback)
    }

    // Omitted names become empty strings, but an explicit null is stored as null and passed to the
    // repository unchanged.
    operator fun get(user: User?,
                     reportPageType: ReportPageType?,
                     jobName: String? = "",
                     comName: String? = "",
                     callback: GetSuccessCallback?) {
        get(Params(user)
                .withReportPageType(reportPageType)
                .withJobName(jobName)
                .withCompanyName(comName), callback)
    }

    // The lambda's declared return type is Unit?, so any lambda ending in a Unit expression fits.
    // The call forwards to the private lambda overload.
    operator fun get(user: User?,
                     reportPageType: ReportPageType?,
                     jobName: String? = "",
                     comName: String? = "",
                     callback: ((String, String) -> Unit?)) {
        get(Params(user)
                .withReportPageType(reportPageType)
                .withJobName(jobName)
                .withCompanyName(comName), callback)
    }

    interface GetSuccessCallback {
        fun onSuccess(url: String, credential: String)
    }

    // user is fixed at construction, while the other fields are set by the chainable
    // with-functions, each of which returns this same instance.
    class Params(
            val user: User?) {
        var reportPageType: ReportPageType? = null
        var jobName: String? = ""
        var companyName: String? = ""

        fun withJobName(jobName: String?): Params {
            this.jobName = jobName
            return this
        }

        fun withCompanyName(companyName: String?): Params {
            this.companyName = companyName
            return this
        }

        fun withReportPageType(reportPageType: ReportPageType?): Params {
            this.reportPageType = reportPageType
            return this
        }
    }
}
