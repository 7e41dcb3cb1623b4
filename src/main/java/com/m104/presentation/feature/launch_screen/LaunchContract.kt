/*
 * Defines the calls between the launch screen and its presenter: the view asks for app data and an
 * ad, and the presenter answers through the view callbacks.
 */
package com.m104.presentation.feature.launch_screen

import com.m104.presentation.model.BaseAdModel

interface LaunchContract {

    interface View {
        fun onPrepareAppDataCompleted()
        fun showFullPageAd(ad: BaseAdModel)
        fun continueToMainPage()
    }

    interface Presenter {

        fun setView(view: View)

        fun prepareAppData()

        fun getFullPageAd()

        fun onClickAd(ad: BaseAdModel)

        fun disposeAllUseCase()

    }

}
