/*
 * After 50 ms, selects the JobQnA anchor tab in the fragment's tabs, doing nothing if no tab
 * exists at that index.
 */
package com.m104.presentation.feature.detail.org_detail

import com.m104.presentation.feature.detail.org_detail.model.OrgAnchorTabEnum

import kotlinx.coroutines.delay

suspend fun selectJobQnaTab(fragment: OrgDetailPageFragment) {
    delay(50)
    val tab =
        fragment.binding.tabs.getTabAt(OrgAnchorTabEnum.JobQnA.tabIndex)
    if (tab != null) {
        fragment.binding.tabs.selectTab(tab)
    }
}
