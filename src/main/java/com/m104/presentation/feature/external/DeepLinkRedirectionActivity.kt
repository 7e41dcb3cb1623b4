/*
 * Gets the target URL from an inbound link intent using the Bolts AppLinks helper and opens it
 * through DynamicLinkToAdActivity. It finishes itself whether or not the launch succeeds.
 */
package com.m104.presentation.feature.external

import android.os.Bundle

import bolts.AppLinks

import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity

class DeepLinkRedirectionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val parseAppLink = AppLinks.getTargetUrlFromInboundIntent(context(), intent)
        try {
            val targetIntent =
                DynamicLinkToAdActivity.getActivityIntent(context(), parseAppLink.toString())
            startActivity(targetIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            finish()
        }
    }
}
