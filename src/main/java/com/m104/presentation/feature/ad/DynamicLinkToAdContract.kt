/*
 * View reports the outcome of a link transform; Presenter loads a link with its push flag and logs
 * click URLs.
 */
package com.m104.presentation.feature.ad

import com.m104.presentation.presenter.BasePresenter

interface DynamicLinkToAdContract {
    interface View {
        fun triggerEventSuccess()
        fun triggerEventFailure()
    }

    interface Presenter: BasePresenter {
        fun setView(view: View)
        fun load(url: String, isFromPush: Boolean)
        fun logClickEvent(url: String)
    }
}
