/*
 * Draws a filled divider of a given color and dp height under each attached RecyclerView child
 * except the last. Each divider spans the parent's width inside its padding, and leftMargin
 * indents its start. It is painted over the content, starting at the child's bottom-margin edge.
 */
package com.m104.presentation.util.utilities

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class DividerItemDecoration(private val color: Int, private val dpHeight: Int) :
    RecyclerView.ItemDecoration() {
    private val paint = Paint()
    /**
     * Extra pixels added to the left padding; it is read on every draw, so changes apply on the
     * next redraw.
     */
    var leftMargin = 0

    init {
        paint.color = color
        paint.style = Paint.Style.FILL
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Int = parent.paddingLeft + leftMargin
        val right: Int = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // Stops before the last attached child, so no divider follows it; with zero or one child
        // nothing is drawn.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val layoutParams = child
                .layoutParams as RecyclerView.LayoutParams
            val top: Int = child.bottom + layoutParams.bottomMargin
            // The dp height is converted on each draw, for example 1 dp at density 2.75 rounds to
            // 3 px.
            val bottom: Int = top + dpToPx(dpHeight, parent.context)
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
    }

    private fun dpToPx(dp: Int, context: Context): Int {
        val resources = context.resources
        return (dp * resources.displayMetrics.density).roundToInt()
    }
}
