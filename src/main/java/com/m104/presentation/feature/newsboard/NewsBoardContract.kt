/*
 * Pairs the news board screen with its presenter: the view calls Presenter methods for loading and
 * taps, and the presenter replies through View.
 */
package com.m104.presentation.feature.newsboard

import android.content.Context
import com.m104.presentation.domain.model.notify.NewsBoardItem
import com.m104.presentation.domain.model.notify.NewsBoardItemType
import com.m104.presentation.model.BaseAdModel

interface NewsBoardContract {
    interface Presenter {
        fun setView(view: View)
        fun getNewsList()
        fun onClickNewsBoardItem(ad: BaseAdModel, type: NewsBoardItemType)
    }

    interface View {
        fun renderNewsList(list: List<NewsBoardItem>)
        fun isFullPageErrorViewVisible(isVisible: Boolean)
        /**
         * Lets the presenter resolve string resources for analytics labels.
         */
        fun getContext(): Context
    }
}
