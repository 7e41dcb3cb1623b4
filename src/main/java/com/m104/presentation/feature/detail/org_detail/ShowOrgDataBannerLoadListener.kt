/*
 * Receives banner load results and ignores both success and failure.
 */
package com.m104.presentation.feature.detail.org_detail

import com.m104.presentation.feature.detail.BannerLoadListener

class ShowOrgDataBannerLoadListener : BannerLoadListener {
    override fun onBannerLoaded(success: Boolean) {
    }
}
