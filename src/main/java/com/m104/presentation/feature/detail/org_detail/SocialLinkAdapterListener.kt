/*
 * Handles a tap on a social link item by opening its URL in an external application, but only when
 * the URL is non-empty, and then logs a click event through the fragment's analytics instance.
 */
package com.m104.presentation.feature.detail.org_detail

import android.content.Context
import com.m104.presentation.feature.detail.org_detail.adapter.listener.IOrgSocialLinkListener
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.model.org.SocialLinkModel
import com.m104.presentation.util.utilities.OpenUrlUtil

class SocialLinkAdapterListener(
    private val context: Context,
    private val fragment: OrgDetailPageFragment
) : IOrgSocialLinkListener {
    override fun onItemClick(data: SocialLinkModel) {
        val linkUrl = data.linkUrl
        if (linkUrl.isNotEmpty()) {
            OpenUrlUtil.openUrlByExternalApplication(context, linkUrl)
        }
        // Logging runs even when the URL is empty, so every tap is counted.
        FAHelper.logClick(
            fragment.firebaseAnalytics,
            FADef.Event.PrimaryFunction,
            "V2[公司頁]" + FADef.Value.ClickSocialLinksItem.text()
        )
    }
}
