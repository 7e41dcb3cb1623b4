/*
 * Calls onLoadMore when a linear list is scrolled to within VISIBLE_THRESHOLD items of its end,
 * once per growth of the list: a new page is asked for only after the item count has grown since
 * the last request. page counts the requests from STARTING_PAGE_INDEX; resetCounter starts over,
 * e.g. after the list was cleared for a refresh.
 */
package com.m104.presentation.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerViewScrollListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    companion object {
        private const val VISIBLE_THRESHOLD = 5
        private const val STARTING_PAGE_INDEX = 0
    }

    private var currentPage = STARTING_PAGE_INDEX
    private var previousTotalItemCount = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        // The list shrank (e.g. it was cleared): start counting again.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = STARTING_PAGE_INDEX
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        // The list grew since the last request: that page has arrived.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        if (!loading && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount)
            loading = true
        }
    }

    fun resetCounter() {
        currentPage = STARTING_PAGE_INDEX
        previousTotalItemCount = 0
        loading = true
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int)
}
