/*
 * When the report URL has been fetched, opens that URL in AdWebActivity from the given activity.
 */
package com.m104.presentation.manager

import android.app.Activity
import com.m104.presentation.domain.function.util.interactor.GetReportUrl
import com.m104.presentation.feature.webview.AdWebActivity

/**
 * Callback for navigating to report page
 */
internal class NavigateReportPageCallback(private val activity: Activity?) : GetReportUrl.GetSuccessCallback {
    override fun onSuccess(url: String, credential: String) {
        // A missing or finishing activity, or a null URL, ends the call quietly. The credential is
        // never used.
        if (activity == null || activity.isFinishing || url == null) {
            return
        }
        val intent = AdWebActivity.getLaunchIntent(activity, url)
        activity.startActivity(intent)
    }
}
