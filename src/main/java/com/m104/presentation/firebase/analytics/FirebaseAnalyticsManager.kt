/*
 * Sends events to Firebase Analytics with no setup call, fetching the analytics instance,
 * application and preference flags fresh on each access. Click, view and browse logging send a
 * custom event with one parameter, keyed by FirebaseAnalyticsParamKey and valued by the param's
 * finalValue. The job methods use Firebase's standard item events, with the record item's bundle
 * as the single entry of the items array. Each log call is followed by a matching debug hook.
 */
package com.m104.presentation.firebase.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.application.MainApplication
import com.m104.presentation.feature.firebase_analytics.FirebaseRecordItem
import kotlin.jvm.JvmStatic

object FirebaseAnalyticsManager {
    /**
     * A getter, not a stored field, so every log call looks the instance up again through the
     * application singleton.
     */
    private val firebaseAnalytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(context)

    private val context: MainApplication
        get() = MainApplication.getInstance()

    /**
     * Read from default shared preferences on each access, and false when the key is unset.
     */
    private val isDisplayFAEventRealTime: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("log_event_hint_preference", false)

    private val isDisplayScreenViewRealTime: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("log_screen_view_preference", false)

    /**
     * For example, logClick(MY_104, p) sends event "My104" with the bundle {"click":
     * p.finalValue}.
     */
    fun logClick(event: FirebaseAnalyticsEvent, param: FirebaseAnalyticsParamValue) {
        firebaseAnalytics.logEvent(event.eventName, bundleOf(FirebaseAnalyticsParamKey.CLICK.key to param.finalValue))
        logFADebugEvent(event, FirebaseAnalyticsParamKey.CLICK, param)
    }

    fun logView(event: FirebaseAnalyticsEvent, param: FirebaseAnalyticsParamValue) {
        firebaseAnalytics.logEvent(event.eventName, bundleOf(FirebaseAnalyticsParamKey.VIEW.key to param.finalValue))
        logFADebugEvent(event, FirebaseAnalyticsParamKey.VIEW, param)
    }

    fun logBrowse(event: FirebaseAnalyticsEvent, param: FirebaseAnalyticsParamValue) {
        firebaseAnalytics.logEvent(event.eventName, bundleOf(FirebaseAnalyticsParamKey.BROWSE.key to param.finalValue))
        logFADebugEvent(event, FirebaseAnalyticsParamKey.BROWSE, param)
    }

    /**
     * Uses Firebase's standard screen_view event, with the enum's pageName as the screen name.
     */
    fun logScreenView(value: FirebaseAnalyticsScreenView) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to value.pageName))
        logScreenViewDebugEvent(value)
    }

    fun logJobView(recordItem: FirebaseRecordItem) {
        // 用於統計【查看】一則職缺
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, Bundle().apply {
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(recordItem.toBundle()))
        })

        logFADebugEvent(FirebaseAnalytics.Event.VIEW_ITEM, FirebaseAnalytics.Param.ITEMS, recordItem.toString())
    }

    fun logApply(recordItem: FirebaseRecordItem) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, Bundle().apply {
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(recordItem.toBundle()))
        })

        logFADebugEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, FirebaseAnalytics.Param.ITEMS, recordItem.toString())
    }

    fun logApplyFinish(recordItem: FirebaseRecordItem, resumeTypeName: String) {
        val bundle = Bundle().apply {
            // The current time in milliseconds is the transaction id, so two finishes in the same
            // millisecond share one id.
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, "${System.currentTimeMillis()}")
            putString(FirebaseAnalytics.Param.AFFILIATION, recordItem.affiliation)
            // Value, tax and shipping are fixed amounts in TWD, and the resume type name is
            // carried in the coupon field.
            putDouble(FirebaseAnalytics.Param.VALUE, 15.00)
            putDouble(FirebaseAnalytics.Param.TAX, 0.00)
            putDouble(FirebaseAnalytics.Param.SHIPPING, 0.00)
            putString(FirebaseAnalytics.Param.CURRENCY, "TWD")
            putString(FirebaseAnalytics.Param.COUPON, resumeTypeName)
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(recordItem.toBundle()))
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
        // Unlike the other item events, this debug hook receives the whole bundle's string form.
        logFADebugEvent(FirebaseAnalytics.Event.PURCHASE, FirebaseAnalytics.Param.ITEMS, "$bundle")
    }

    @JvmStatic
    fun logSaveJob(recordItem: FirebaseRecordItem) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, Bundle().apply {
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(recordItem.toBundle()))
        })

        logFADebugEvent(FirebaseAnalytics.Event.ADD_TO_CART, FirebaseAnalytics.Param.ITEMS, recordItem.toString())
    }

    /**
     * The debug hooks have empty bodies and return without doing anything.
     */
    private fun logFADebugEvent(
        event: FirebaseAnalyticsEvent,
        paramKey: FirebaseAnalyticsParamKey,
        paramValue: FirebaseAnalyticsParamValue
    ) {
    }

    private fun logFADebugEvent(event: String, paramKey: String, paramValue: String) {
    }

    private fun logScreenViewDebugEvent(screenView: FirebaseAnalyticsScreenView) {
    }
}
