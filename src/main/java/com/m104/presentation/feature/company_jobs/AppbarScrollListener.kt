/*
 * Keeps the pull-to-refresh of the company job list from fighting the collapsing search header:
 * refreshing is possible only while the list is scrolled to its top.
 */
package com.m104.presentation.feature.company_jobs

import androidx.recyclerview.widget.RecyclerView

class AppbarScrollListener(private val activity: OrgJobListActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        activity.binding.swipeRefresh.isEnabled = !recyclerView.canScrollVertically(-1)
    }
}
