/*
 * Callback that reports, as a single boolean, whether a load succeeded.
 */
package com.m104.presentation.feature.detail

fun interface BannerLoadListener {
    fun onBannerLoaded(success: Boolean)
}
