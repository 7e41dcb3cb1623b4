/*
 * The presenter loads the dialog text and runs the follow or unfollow calls, and the view renders
 * that text and receives one result message.
 */
package com.m104.presentation.feature.focus_company.one_click_focus_news

import android.content.Context

interface OneClickFocusCompanyNewsContract {

    interface Presenter {
        fun setView(view: View)
        fun initView()
        fun focusAllCompanyNews()
        fun unFocusAllCompanyNews()
        fun destroy()
    }

    interface View {
        fun context(): Context
        fun renderView(data: OneClickFocusCompanyNewsDialogConfig)
        fun onGetApiResult(message: String)
    }
}
