/*
 * Waits delayTime milliseconds, then, if a scrolling behavior exists, has it recompute the anchor
 * tab from the scroll view.
 */
package com.m104.presentation.feature.detail.org_detail

import com.m104.presentation.databinding.FragmentOrgDetailViewBinding

import kotlinx.coroutines.delay

private suspend fun checkAnchorTabDelay(
    delayTime: Long,
    scrollingBehavior: OrgBehaviorContentScrolling?,
    binding: FragmentOrgDetailViewBinding
) {
    delay(delayTime)
    binding.scrollview.let { scrollingBehavior?.forceUpdateTab(it) }
}
