/*
 * Declares the view and presenter pair for the profile screen. The presenter handles option taps,
 * login follow-ups, marquee loading and badge updates. It reports back through View methods such
 * as renderList, renderFab, renderNewsBoardMarqueeList and openWebView.
 */
package com.m104.presentation.feature.my_profile

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.domain.MyProfileOption
import com.m104.presentation.domain.model.notify.NewsBoardMarquee
import com.m104.presentation.manager.model.AppBadgeNotifyEvent
import com.m104.presentation.presenter.BasePresenter

interface MyProfileContract {

    interface View : DataLoadingView, Backwardable {
        /**
         * The list comes with a flag saying whether more pages exist beyond it.
         */
        fun renderList(data: List<MyProfileOption>, hasMorePage: Boolean)
        fun renderFab(text: CharSequence, callback: () -> Unit)
        fun renderNewsBoardMarqueeList(list: List<NewsBoardMarquee>)
        fun loginToOpenResume()
        fun loginToOpenCareer()
        fun openWebView(url: String)
    }

    interface Presenter : BasePresenter {
        fun setView(view: View)

        fun getNewsBoardMarqueeList()

        fun onMyResumeClick()
        fun toResumeConsultant()
        fun onTanjiClick()
        fun checkResumeList()
        fun onCareerClick()
        /**
         * Pairs with View.loginToOpenCareer as the step run once that login has succeeded.
         */
        fun onCareerLoginSuccess()
        fun updateBadgeList(badgeNotifyEvent: AppBadgeNotifyEvent)
    }
}
