/*
 * Defines the contract for the notification screen's promotion banner. The presenter gets its view
 * through setView and loads ads. It then asks the view to render or hide the banner.
 */
package com.m104.presentation.feature.notification

import com.m104.presentation.app_core.view.ClickCallback1
import com.m104.presentation.model.BaseAdModel

interface NotificationContract {
    interface View {
        fun renderPromotionAdView(
            adModelList: List<BaseAdModel>,
            clickListener: ClickCallback1<BaseAdModel>,
            viewListener: ClickCallback1<BaseAdModel>,
            slideChangeListener: ClickCallback1<BaseAdModel>
        )

        fun hidePromotionAdView()
    }

    interface Presenter {
        fun setView(view: View)
        fun loadAd()
        fun cleanup()

        fun updateIsAiClassificationMessageEnable(isEnable: Boolean)
    }
}
