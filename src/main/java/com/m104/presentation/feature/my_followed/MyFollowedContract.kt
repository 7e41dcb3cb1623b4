/*
 * Defines the view and presenter contract for the followed-items screen. The presenter receives
 * its view through setView, then pushes banner ads and subscribed-job badge counts back through
 * the View callbacks. disposeObserver ends those subscriptions.
 */
package com.m104.presentation.feature.my_followed

import android.content.Context
import com.m104.presentation.manager.model.AppBadgeNotifyEvent
import com.m104.presentation.model.BaseAdModel

interface MyFollowedContract {

    interface View {
        /**
         * Get context
         * @return context
         */
        fun getContext(): Context

        /**
         * Render primary banner area.
         * @param adModelList list of adModel
         * @param clickListener click event listener.
         * @param viewListener view event listener.
         * @param slideChangeListener slide change event listener.
         */
        fun renderPromotionAdView(
            adModelList: List<BaseAdModel>,
            clickListener: (BaseAdModel) -> Boolean,
            viewListener: (BaseAdModel) -> Boolean,
            slideChangeListener: (BaseAdModel) -> Boolean
        )

        /**
         * Hide primary banner area.
         */
        fun hidePromotionAdView()

        /**
         * 設定關注職缺未讀消息數量
         */
        fun updateSubscribedBadge(event: AppBadgeNotifyEvent)
    }

    /**
     * MyFollowedActivity calls setView before getBannerAds and observerSubscribedBadge in
     * onCreate, and calls disposeObserver in onDestroy.
     */
    interface Presenter {

        /**
         * Add this view for controller use.
         * @param view the view
         */
        fun setView(view: View)

        /**
         * Get promotion banner ads.
         */
        fun getBannerAds()

        /**
         * Observer subscribed job data.
         */
        fun observerSubscribedBadge()

        /**
         * Dispose all subscribed data.
         */
        fun disposeObserver()
    }
}
