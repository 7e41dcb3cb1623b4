/*
 * Adds a fixed gap after each RecyclerView item: a right offset when the direction is HORIZONTAL,
 * a bottom offset for any other value. The last item gets no gap unless showBottomSpaceItem(true)
 * was called.
 */
package com.m104.presentation.view.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration @JvmOverloads constructor(
    private var spaceDimen: Int,
    private var direction: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {
    private var isShowBottomSpace = false

    /**
     * Returns this so the call can be chained onto the constructor. The flag is read again on
     * every offset pass.
     */
    fun showBottomSpaceItem(isShowBottomSpace: Boolean): SpaceItemDecoration {
        this.isShowBottomSpace = isShowBottomSpace
        return this
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val adapter = parent.adapter
        if (adapter != null) {
            val itemCount = adapter.itemCount

            // Without bottom space the last item gets no offset
            val length = if (isShowBottomSpace) {
                // No adapter position ever equals itemCount, so every item, the last one included,
                // gets the gap.
                itemCount
            } else {
                // With 5 items this is 4, the last position, so only that item is skipped.
                itemCount - 1
            }

            if (direction == RecyclerView.HORIZONTAL) {
                if (parent.getChildAdapterPosition(view) != length) {
                    outRect.right = spaceDimen
                }
            } else {
                if (parent.getChildAdapterPosition(view) != length) {
                    outRect.bottom = spaceDimen
                }
            }
        }
    }

}
