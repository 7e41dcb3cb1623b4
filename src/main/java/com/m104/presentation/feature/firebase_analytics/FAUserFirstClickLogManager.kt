/*
 * Sends one first-click analytics event for the life of the process. The first logFirstClick call
 * passes the click type's value to FAHelper under a fixed event, parameter, version and prefix,
 * and later calls do nothing. The Firebase instance is fetched from the application once, when the
 * object is first used.
 */
package com.m104.presentation.feature.firebase_analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.application.MainApplication
import com.m104.presentation.firebase.analytics.FADef

object FAUserFirstClickLogManager {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(MainApplication.getInstance())
    private var isFirstClick = true
    fun logFirstClick(type: UserFirstClickType) {
        if (isFirstClick) {
            FAHelper.logCustomParam(
                firebaseAnalytics,
                FADef.Param.FirstClick.toString(),
                FADef.Event.BasicFunction.toString(),
                type.value.toString(),
                false,
                FADef.Version.V2,
                FADef.Prefix.PrimaryTabJobSearch
            )
            // Cleared only after the log call returns, so if it throws, the next call tries again.
            isFirstClick = false
        }
    }
}
