/*
 * Lays its children out in one row, left to right with their margins, and shows only those that
 * fit: the first child that would run past the right edge and all after it are left out of the
 * row. enableUse shows or removes the whole row.
 */
package com.m104.presentation.customview.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

class SingleLineFlexboxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * GONE rather than INVISIBLE, so a disabled row takes no space in its parent's layout at all.
     */
    fun enableUse(enable: Boolean) {
        visibility = if (enable) View.VISIBLE else View.GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width limit every child is accepted; otherwise the limit is the given width less
        // the horizontal padding.
        val availableWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var usedWidth = 0
        var rowHeight = 0
        var overflow = false
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // Each child gets an unspecified width, so it reports its natural width and is never
            // squeezed to fit; its height still follows this view's height spec.
            measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            // Once one child fails to fit, every later child is skipped too, even a narrower one:
            // with 280 available and widths 100, 200, 50 including margins, only the first is
            // kept.
            if (overflow || usedWidth + childWidth > availableWidth) {
                overflow = true
                continue
            }
            usedWidth += childWidth
            rowHeight = max(rowHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        // An exact spec keeps the given width; otherwise the row takes the kept children's width
        // plus padding, which resolveSize then caps at an AT_MOST limit.
        val width = if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST && usedWidth > availableWidth)
            MeasureSpec.getSize(widthMeasureSpec)
        else usedWidth + paddingLeft + paddingRight
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    /**
     * Repeats the fit test against the width actually given here, so a child is hidden whenever it
     * would pass the right padding edge.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val right = r - l - paddingRight
        val contentHeight = b - t - paddingTop - paddingBottom
        var x = paddingLeft
        var overflow = false
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val childRight = x + lp.leftMargin + child.measuredWidth
            if (overflow || childRight + lp.rightMargin > right) {
                overflow = true
                // Laid out at zero size, so a skipped child draws nothing while it stays in the
                // hierarchy.
                child.layout(0, 0, 0, 0)
                continue
            }
            // Centres each child's margin box in the content height: with content 60, a child 20
            // high and no margins, top is paddingTop + 20.
            val top = paddingTop + (contentHeight - child.measuredHeight - lp.topMargin - lp.bottomMargin) / 2 + lp.topMargin
            child.layout(x + lp.leftMargin, top, childRight, top + child.measuredHeight)
            x = childRight + lp.rightMargin
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams): LayoutParams =
        if (p is MarginLayoutParams) MarginLayoutParams(p) else MarginLayoutParams(p)

    /**
     * Returning false for plain LayoutParams makes ViewGroup convert them through
     * generateLayoutParams(p), so the MarginLayoutParams casts in measure and layout hold.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
