/*
 * Defines the MVP contract for the privacy settings screen. The Presenter receives the view and
 * user actions, and the View exposes rendering callbacks plus its Context and Activity. Each
 * setting has a matching pair: an onXClick that takes the wanted new state, and a renderXState
 * that reports whether that row is enabled and loading.
 */
package com.m104.presentation.feature.account_privacy

import android.app.Activity
import android.content.Context

import com.m104.presentation.domain.function.user.interactor.model.GetNotifySwitchResult
import com.m104.presentation.model.User
import com.m104.presentation.presenter.BasePresenter

interface AccountPrivacyContract {

    interface Presenter : BasePresenter {

        fun setView(view: View)

        /**
         * Loads the saved switch values for this user; the results come back through
         * View.renderPushOption.
         */
        fun loadNotifySwitch(user: User)

        /**
         * `state` is the value the user wants, not the row's current state.
         */
        fun onNotifyUserClick(state: Boolean)

        fun onBrowseUserClick(state: Boolean)

        fun onNotifyInterviewClick(state: Boolean)

        fun onNotifyCallClick(state: Boolean)

        fun onResumeClinicClick(state: Boolean)

        fun onPersonalizedServiceClick(state: Boolean)

        fun onEventNewsClick(state: Boolean)

        fun onCompanyNewsClick(state: Boolean)

        fun toUserCenterWebView()

        fun getCompanyBlockListIsValid()

        fun getContactCustomerServicePath()
    }

    interface View {

        fun activity(): Activity

        fun context(): Context

        fun showLoading()

        fun hideLoading()

        fun renderFailedView(message: String)

        /**
         * Sets every toggle at once from one result object.
         */
        fun renderPushOption(settings: GetNotifySwitchResult.Data)

        /**
         * `enable` controls whether the row is clickable; `loading` matters only while the row is
         * enabled.
         */
        fun renderNotifyUserState(enable: Boolean, loading: Boolean)

        fun renderBrowseUserState(enable: Boolean, loading: Boolean)

        fun renderNotifyInterviewState(enable: Boolean, loading: Boolean)

        fun renderNotifyCallState(enable: Boolean, loading: Boolean)

        fun renderResumeClinicState(enable: Boolean, loading: Boolean)

        fun renderPersonalizedServiceState(enable: Boolean, loading: Boolean)

        fun renderEventNewsState(enable: Boolean, loading: Boolean)

        fun renderCompanyNewsState(enable: Boolean, loading: Boolean)

        fun renderCompanyBlockListIsValid(isVisible: Boolean)

        /**
         * Title defaults to an empty string when the caller gives none.
         */
        fun openWebView(url: String, title: String = "")
    }
}
