/*
 * Spaces the cells of a grid: horizontalSpacing between neighbouring columns and verticalSpacing
 * between rows, with no space on the grid's outer edges. Columns stay equally wide, e.g. two
 * columns with 12 px spacing give the left cell 6 px on its right and the right cell 6 px on its
 * left.
 */
package com.m104.presentation.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val column = position % spanCount
        outRect.left = column * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        if (position >= spanCount) {
            outRect.top = verticalSpacing
        }
    }
}
