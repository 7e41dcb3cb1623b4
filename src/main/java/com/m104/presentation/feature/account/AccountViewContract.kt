/*
 * Pairs the account screen's view and presenter: the presenter opens the FAQ, policy, privacy and
 * report pages, while the view draws the startup role preference and the login-dependent actions,
 * taking their click handlers from the presenter.
 */
package com.m104.presentation.feature.account

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.presenter.BasePresenter

interface AccountViewContract {
    interface View : AndroidViewInterface {
        fun openLoginPage()

        /**
         * Callers that pass no title get an empty string.
         */
        fun openWebViewPage(url: String, title: String = "")

        fun renderStartupPref(@StringRes resStr: Int, @DrawableRes imgId: Int)

        fun renderLoginActions(
            isLogin: Boolean,
            accountCenterCallback: (android.view.View) -> Unit,
            logoutCallback: (android.view.View) -> Unit,
            loginCallback: (android.view.View) -> Unit
        )
    }

    interface Presenter : BasePresenter {
        fun setView(view: View)

        fun entryFaqPage()

        fun entryPolicyContractPage()

        fun entryPrivacyPolicyPage()

        fun onReportClick()
    }
}
