/*
 * Holds a push deep link; the parser leaves it empty when absent.
 */
package com.m104.presentation.emarsys

data class EmarsysPushDeepLinkData(
    val deeplink: String,
)
