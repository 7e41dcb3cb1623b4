/*
 * Parameter keys of the select-content events: the page the action happened on, the page
 * function number and the page URL.
 */
package com.m104.presentation.feature.firebase_analytics

enum class FAParam(val key: String) {
    KEY_PAGE("page"),
    KEY_PAGE_FUNCTION("page_function"),
    KEY_URL("url")
}
