/*
 * Pairs the close-account screen's view and presenter: the presenter receives the screen's taps
 * and answers by calling one of the View's three navigation methods.
 */
package com.m104.presentation.feature.account

import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.presenter.BasePresenter

interface AccountCloseContract {
    interface View : AndroidViewInterface {
        fun openResumeVisibilityPage()
        fun openWebViewPage(url: String)
        fun openDeleteAccountDescriptionWebView(url: String)
    }

    interface Presenter : BasePresenter {
        fun setView(view: View)
        fun actionCloseResume()
        fun onDeleteAccount()
        fun onClickDeleteAccountDescription()
    }
}
