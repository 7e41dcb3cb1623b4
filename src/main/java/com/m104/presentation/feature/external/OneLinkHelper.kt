/*
 * Converts an AppsFlyer deep-link result into navigation. It reads the link from the click event
 * and takes the link's af_r query parameter. If that parameter is non-empty, it starts
 * DynamicLinkToAdActivity with it and returns true; otherwise it starts nothing and returns false.
 */
package com.m104.presentation.feature.external

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.appsflyer.deeplink.DeepLink
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity

class OneLinkHelper {
    companion object {
        private const val KEY_URL_LINK = "link"
        private const val KEY_LINK_PARAM_AF_R = "af_r"

        fun handleDeepLink(context: Context, deepLinkResult: DeepLink): Boolean {
            val link = deepLinkResult.clickEvent?.getString(KEY_URL_LINK)
            if (link?.isNotEmpty() == true) {
                val parseLinkUri = Uri.parse(link)
                val parseAppLink = parseLinkUri.getQueryParameter(KEY_LINK_PARAM_AF_R).orEmpty()
                if (parseAppLink.isNotEmpty()) {
                    val intent = DynamicLinkToAdActivity
                        .getActivityIntent(context, parseAppLink)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    return true
                }
            }
            return false
        }
    }
}
