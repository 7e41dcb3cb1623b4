/*
 * Names the custom analytics events; eventName is the exact string FirebaseAnalyticsManager sends
 * as the event name.
 */
package com.m104.presentation.firebase.analytics

enum class FirebaseAnalyticsEvent(val eventName: String) {
    PRIMARY_FUNCTION(eventName = "主功能"),
    BASIC_FUNCTION(eventName = "基本功能"),
    MY_104(eventName = "My104"),
    VIEW_SEARCH_RESULTS(eventName = "view_search_results"),
    ADD_RESUME(eventName = "add_resume")
}
