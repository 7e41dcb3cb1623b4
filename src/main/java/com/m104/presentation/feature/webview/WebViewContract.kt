/*
 * Defines the contract between the WebView screen and its presenter. The presenter resolves URLs
 * into ad models or redirect URLs tied to the login, and reports back through the View callbacks.
 * The View exposes a nullable context and shows a job reminder dialog whose confirm callback the
 * presenter supplies.
 */
package com.m104.presentation.feature.webview

import android.content.Context

import com.m104.presentation.app_core.view.InvokeCallback
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.presenter.BasePresenter

interface WebViewContract {
    interface View {
        val context: Context?

        fun transformSuccess(adModel: BaseAdModel)
        fun transformFailure(model: ErrorModel)
        fun transformError(throwable: Throwable)

        fun webRedirectUrl(url: String)
        fun showJobReminderDialog(confirmClick: InvokeCallback)
    }

    interface Presenter: BasePresenter {
        fun setView(view: View)
        fun setUrlParams(url: String, adID:String, adJobSource: String, redirectUrlCallback: (String) -> Unit)
        fun loadUrlWithData(url:String)
        fun isJobCaseUrl(url: String): Boolean
        fun isCompanyCaseUrl(url: String): Boolean
    }
}
