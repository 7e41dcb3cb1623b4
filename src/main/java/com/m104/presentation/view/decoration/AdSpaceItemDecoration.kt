/*
 * Puts a fixed gap between neighbouring ad cards: to the right of each card but the last when the
 * direction is HORIZONTAL, below each card but the last otherwise.
 */
package com.m104.presentation.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AdSpaceItemDecoration(
    private val space: Int,
    private val direction: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        if (position == RecyclerView.NO_POSITION || position == lastPosition) {
            return
        }
        if (direction == RecyclerView.HORIZONTAL) {
            outRect.right = space
        } else {
            outRect.bottom = space
        }
    }
}
