/*
 * Contract between the settings screen and its presenter. The presenter loads and saves the
 * classification flag and handles the survey action, and it answers through rendering, web view,
 * snackbar and switch-lock callbacks.
 */
package com.m104.presentation.feature.notify_user.setting

import android.content.Context

interface CompanyContactUserSettingContract {

    interface View {

        fun getContext(): Context

        fun renderAiMessageClassificationEnable(isEnable: Boolean)

        fun openWebView(url: String)

        fun showSnackBar(message: String)

        fun setSwitchLock(isLock: Boolean)
    }

    interface Presenter {

        fun setView(view: View)

        fun getAiMessageClassificationEnable()

        fun updateAiMessageClassificationEnable(isEnable: Boolean)

        fun onSurveyActionClicked()
    }
}
