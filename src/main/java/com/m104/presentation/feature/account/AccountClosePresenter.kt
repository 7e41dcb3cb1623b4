/*
 * Handles the close-account screen's actions: it logs the close-resume tap, fetches a report URL
 * for the current user once deletion is confirmed, and reads the deletion explanation URL from
 * remote config. Each result goes back through the view stored by setView. viewDestroy clears that
 * reference and cleanup disposes the URL fetch.
 */
package com.m104.presentation.feature.account

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.domain.function.util.interactor.GetReportUrl
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.ReportPageType
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import javax.inject.Inject

class AccountClosePresenter @Inject constructor(
    private val getReportUrl: GetReportUrl,
    private val mFirebaseAnalytics: FirebaseAnalytics
) : AccountCloseContract.Presenter {
    private var mView: AccountCloseContract.View? = null

    override fun viewReady() {
    }

    override fun setView(view: AccountCloseContract.View) {
        mView = view
    }

    override fun actionCloseResume() {
        // With no view attached, the whole tap is ignored, including the analytics log.
        if (mView == null) return
        FAHelper.logClick(
            mFirebaseAnalytics, FADef.Event.M104,
            "V2[\u95dc\u9589\u6703\u54e1\u5e33\u865f]\u95dc\u9589\u5c65\u6b77"
        )
        mView!!.openResumeVisibilityPage()
    }

    /**
     * 刪除帳號
     */
    override fun onDeleteAccount() {
        // The fetch starts only when a view and its context are both present.
        if (mView == null || mView!!.context() == null) return
        val event =
            UserManager.getInstance().lastUserEvent
        // user is null when no user event has been recorded yet, and it is still passed to
        // getReportUrl.
        val user = event?.user
        getReportUrl.get(user, ReportPageType.DEFAULT) { url, _ ->
            if (url != null) {
                // Checked against null again because the view may have been detached before the
                // URL arrives; a null url opens nothing.
                mView?.openWebViewPage(url)
            }
        }
    }

    override fun onClickDeleteAccountDescription() {
        // The URL is read even when no view is attached, and only opening it depends on mView.
        val URL = FirebaseRemoteConfigHelper.getDeleteAccountDescriptionUrl()
        mView?.openDeleteAccountDescriptionWebView(URL)
    }

    override fun viewDestroy() {
        mView = null
    }

    override fun cleanup() {
        getReportUrl.dispose()
    }

}
