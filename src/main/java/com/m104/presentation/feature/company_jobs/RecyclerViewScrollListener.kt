/*
 * Asks the company job list's presenter for the next page when the last row comes into view. A
 * request is made once per list length, so a page that brings nothing stops further requests until
 * the list changes.
 */
package com.m104.presentation.feature.company_jobs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val activity: OrgJobListActivity
) : RecyclerView.OnScrollListener() {

    private var requestedItemCount = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val itemCount = layoutManager.itemCount
        if (itemCount > 0 && layoutManager.findLastVisibleItemPosition() >= itemCount - 1 && itemCount != requestedItemCount) {
            requestedItemCount = itemCount
            activity.presenter.loadMore()
        }
    }
}
