/*
 * The query-parameter names of the UTM tags the app adds to the web pages it opens.
 */
package com.m104.presentation.domain.constant

enum class UrlUtmKey(val key: String) {
    UTM_SOURCE("utm_source"),
    UTM_MEDIUM("utm_medium");
}
