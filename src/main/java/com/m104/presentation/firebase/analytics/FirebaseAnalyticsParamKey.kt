/*
 * Parameter keys that carry the single value in click, view and browse events.
 */
package com.m104.presentation.firebase.analytics

enum class FirebaseAnalyticsParamKey(val key: String) {
    CLICK(key = "click"),
    VIEW(key = "view"),
    BROWSE(key = "browse")
}
