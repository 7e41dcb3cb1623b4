/*
 * Opens a web view for the URL in a successful HTML data result when the presenter has a view.
 * Failed results, null URLs, completion and errors do nothing.
 */
package com.m104.presentation.feature.notify_user.realtime

import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.model.HtmlDataResult

class OpenWebPageObserver(
    private val presenter: CompanyContactUserRealTimeDetailPresenter
) : ErrorHandleDisposableObserver<HtmlDataResult>() {
    override fun onNext(htmlDataResult: HtmlDataResult) {
        super.onNext(htmlDataResult)
        if (htmlDataResult.isSuccessful) {
            htmlDataResult.payload.url?.let {
                presenter.mView?.openWebViewPage(it)
            }
        }
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }

}
