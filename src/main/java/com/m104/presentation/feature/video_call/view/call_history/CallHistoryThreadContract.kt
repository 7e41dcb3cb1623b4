/*
 * Splits the call-history thread screen into a View and a Presenter. The View renders the login
 * prompt, the refresh state and paged thread lists. The Presenter loads pages, removes items and
 * releases its observers.
 */
package com.m104.presentation.feature.video_call.view.call_history

import androidx.appcompat.view.ActionMode

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.feature.video_call.domain.model.CallHistoryThread
import com.m104.presentation.view.fragment.ActionModeable

interface CallHistoryThreadContract {

    interface View : DataLoadingView, Backwardable, ActionMode.Callback, ActionModeable {
        fun renderNeedLoginFullPage(isShow: Boolean)

        fun setRefreshEnabled(enabled: Boolean)

        /**
         * hasMorePage decides whether endless scrolling is armed. The two callbacks travel with
         * the data, so item clicks and swipe deletes route back to their sender.
         */
        fun renderCallHistory(
                callHistories: List<CallHistoryThread>,
                hasMorePage: Boolean,
                callHistoryClick: (callHistoryThread: CallHistoryThread) -> Boolean,
                deleteClick: (position: Int, call: CallHistoryThread) -> Boolean
        )

        fun setRead(threadNo: String, jobNo: String)
    }

    interface Presenter {
        fun setView(view: View)

        fun load()

        fun load(force: Boolean)

        fun loadNextPage()

        fun removeItems(positions: List<Int>)

        fun disposeObserver()
    }
}
