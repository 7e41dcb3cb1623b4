/*
 * Opens a URL in whatever external app handles ACTION_VIEW. If starting that app throws, it falls
 * back to the in-app AdWebActivity page.
 */
package com.m104.presentation.util.utilities

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.m104.presentation.application.ActivityInstanceManager
import com.m104.presentation.feature.webview.AdWebActivity
import kotlin.jvm.JvmStatic

object OpenUrlUtil {
    fun openUrlByExternalApplication(context: Context, destUrl: String) {
        linkWebView(context, destUrl)
    }

    @JvmStatic
    fun linkWebView(context: Context, destUrl: String) {
        try {
            val webpage = Uri.parse(destUrl)
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            // NEW_TASK lets this start from a non-Activity context such as the Application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as no app handling the URI, falls through to the in-app page.
            openInnerWebViewPage(context, destUrl)
        }
    }

    /**
     * 外部開啟失敗時，改以內部網頁開啟.
     */
    private fun openInnerWebViewPage(context: Context, destUrl: String) {
        val application: Application? = if (context is Activity) {
            context.application
        } else if (context is Application) {
            context
        } else null

        // Contexts that are neither an Activity nor the Application end here and open nothing.
        application ?: return
        // If no Activity is available, the in-app page is not opened either.
        val activity: Activity? = context as? Activity ?: ActivityInstanceManager.lastActivity()
        val webPageIntent = AdWebActivity.getLaunchIntent(context, destUrl)
        activity?.startActivity(webPageIntent)
    }
}
