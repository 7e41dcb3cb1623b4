package com.m104.presentation.feature.c_profile.view.adapter

import android.view.View
import com.chauthai.swipereveallayout.SwipeRevealLayout

/**
 * 於簡歷編輯頁：
 *  各項履歷內容設計成可左滑的項目
 *
 *
 * Interface that must be implemented by a [IFlexible] held by a
 * [SwipeableFlexibleAdapter].
 *
 * In addition to be swipeable, the item can manage some [View]s behind the front view.
 * This kind of views is called "rear" views and can be used to show the user editing buttons,
 * or other buttons and information in general.
 */
interface SwipeableItem {

    /**
     * Returns a new SwipeLayout for the item.
     */
    fun getSwipeView(): SwipeRevealLayout

    /**
     * Returns a new front View, which is the item view itself excluded the rear content views.
     */
    fun getFrontView(): View

    /**
     * Returns a new array of rear views, all of them placed behind the front view.
     *
     *
     * The text size could vary, so consider to use `wrap_content` or use a
     * better layout for the rear content.
     *
     * @return all the rear views that must be hosted by this Item
     */
    fun getRearViews(): Array<View>
}
