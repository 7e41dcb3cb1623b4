/*
 * Click listener for the quick-action menu: each WebviewActionItem runs its own exeAction on the
 * fragment's mScrollWebview, and other items or a null mScrollWebview are ignored.
 */
package com.m104.presentation.feature.webview.adweb

import com.m104.presentation.feature.webview.WebViewQuickActionHelper
import me.piruin.quickaction.ActionItem

class ActionItemClickListener(
    private val fragment: AdWebFragment
) : WebViewQuickActionHelper.WebviewOnActionItemClickListener {
    override fun onItemClick(item: ActionItem) {
        if (item is WebViewQuickActionHelper.WebviewActionItem) {
            fragment.mScrollWebview?.let {
                item.exeAction(it)
            }
        }
    }
}
