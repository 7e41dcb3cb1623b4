/*
 * Draws a thin divider under each collapsed item of a RecyclerView, running from the item's
 * question icon to the right edge of its arrow. For each attached child, it gets the adapter
 * position and asks the isExpanded callback whether that item is open. It then finds three views
 * inside the item and draws a rectangle dividerHeight pixels tall just below the content
 * container. Expanded items, and items missing any of the three views, get no divider.
 */
package com.m104.presentation.feature.detail.org_detail.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.m104.presentation.R

class QADividerDecoration(
    private val isExpanded: (Int) -> Boolean,
    @ColorInt private val dividerColor: Int,
    private val dividerHeight: Int = 1
) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paint = Paint().apply {
            color = dividerColor
            strokeWidth = dividerHeight.toFloat()
        }

        // Child positions are read in screen coordinates and then made relative to the
        // RecyclerView. For example, an icon at screen x 48 inside a parent at screen x 16 gives
        // startX 32.
        val parentLoc = IntArray(2)
        parent.getLocationOnScreen(parentLoc)

        parent.children.forEach { child ->
            val adapterPosition = parent.getChildAdapterPosition(child)
            // Children that are being removed or are not yet bound report NO_POSITION. Skipping
            // them keeps isExpanded from ever receiving -1.
            if (adapterPosition == RecyclerView.NO_POSITION) return@forEach

            val icon = child.findViewById<View>(R.id.question_icon_view)
            val arrow = child.findViewById<View>(R.id.iv_arrow)
            val contentContainer = child.findViewById<View>(R.id.toggle_content_container)

            if (isExpanded(adapterPosition) || icon == null || arrow == null || contentContainer == null) return@forEach

            val iconLoc = IntArray(2)
            val arrowLoc = IntArray(2)
            val contentContainerLoc = IntArray(2)

            icon.getLocationOnScreen(iconLoc)
            arrow.getLocationOnScreen(arrowLoc)
            contentContainer.getLocationOnScreen(contentContainerLoc)

            val startX = (iconLoc[0] - parentLoc[0]).toFloat()
            val endX = (arrowLoc[0] + arrow.width - parentLoc[0]).toFloat()
            val onItemYPosition = (contentContainerLoc[1] + contentContainer.height - parentLoc[1]).toFloat()

            c.drawRect(
                startX,
                onItemYPosition,
                endX,
                onItemYPosition + dividerHeight,
                paint
            )
        }
    }
}
