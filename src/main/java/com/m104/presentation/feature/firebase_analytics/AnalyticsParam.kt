/*
 * One key-value entry of an analytics event bundle.
 */
package com.m104.presentation.feature.firebase_analytics

data class AnalyticsParam(val key: FAParam, val value: String?)
