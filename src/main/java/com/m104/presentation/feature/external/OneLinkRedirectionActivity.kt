/*
 * Passes its launch intent to AppsFlyer's performOnDeepLinking to resolve the deep link. It then
 * finishes whether or not that call throws.
 */
package com.m104.presentation.feature.external

import android.os.Bundle

import com.appsflyer.AppsFlyerLib
import com.m104.presentation.app_core.view.BaseActivity

class OneLinkRedirectionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            AppsFlyerLib.getInstance().performOnDeepLinking(intent, this);
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            finish()
        }
    }
}
