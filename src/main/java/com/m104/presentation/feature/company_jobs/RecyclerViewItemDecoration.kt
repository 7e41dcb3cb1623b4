/*
 * Spacing of the company job list: every card gets a gap below it, and the first one also above.
 */
package com.m104.presentation.feature.company_jobs

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R

class RecyclerViewItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = view.resources.getDimensionPixelSize(R.dimen.dimen_8dp)
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space
        }
        outRect.bottom = space
    }
}
