/*
 * Links a profile summary screen to its presenter: the presenter receives the view, loads the
 * summary switch settings for a user's resume, and the view shows either those settings or a
 * failure message.
 */
package com.m104.presentation.feature.c_profile.view.profile.summary

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.feature.c_profile.domain.model.alias.GetSummarySwitchResult
import com.m104.presentation.model.User
import com.m104.presentation.presenter.BasePresenter

interface SummaryContract {
    interface View : DataLoadingView, Backwardable {
        fun renderContentView(
            settings: GetSummarySwitchResult.Data
        )

        fun renderFailedView(message: String)
    }

    interface Presenter : BasePresenter {
        fun setView(view: SummaryContract.View?)

        /**
         * The result of this load is meant to reach the view through renderContentView or
         * renderFailedView.
         */
        fun loadSummarySwitch(
            user: User,
            resumeNo: String
        )
    }
}
