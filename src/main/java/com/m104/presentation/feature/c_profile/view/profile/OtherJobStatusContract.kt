/*
 * Defines the contract between the other-job-status screen and its presenter. The presenter needs
 * a user before it can load the URL that it hands back to the view.
 */
package com.m104.presentation.feature.c_profile.view.profile

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.model.StaticUrlType
import com.m104.presentation.model.User
import com.m104.presentation.presenter.BasePresenter

interface OtherJobStatusContract {
    interface View : DataLoadingView {
        fun renderOtherJobStatusView(type: StaticUrlType, url: String?)
    }
    interface Presenter: BasePresenter {
        fun setView(view: View)
        fun setUser(user: User)
        fun loadOtherJobStatusUrl(type: StaticUrlType)
    }
}
