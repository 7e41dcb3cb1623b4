/*
 * Spacing of the horizontal recommended-category chips: a gap between chips and a margin at both
 * ends of the row.
 */
package com.m104.presentation.feature.company_jobs

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R

class RecommendJobCatItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        outRect.left = view.resources.getDimensionPixelSize(if (position == 0) R.dimen.dimen_16dp else R.dimen.dimen_8dp)
        if (position == itemCount - 1) {
            outRect.right = view.resources.getDimensionPixelSize(R.dimen.dimen_16dp)
        }
    }
}
