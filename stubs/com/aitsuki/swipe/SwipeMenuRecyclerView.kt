/*
 * Stand-in for aitsuki SwipeMenuRecyclerView (not served): a RecyclerView whose rows are
 * SwipeLayouts. closeMenus closes every open row menu; a touch that starts outside the open row
 * closes it, so only one row shows its menu at a time.
 */
package com.aitsuki.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class SwipeMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    fun closeMenus() {
        for (i in 0 until childCount) {
            findSwipeLayout(getChildAt(i))?.let { if (it.isMenuOpened) it.closeMenu(true) }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            val touched = findChildViewUnder(e.x, e.y)
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child === touched) continue
                findSwipeLayout(child)?.let { if (it.isMenuOpened) it.closeMenu(true) }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    private fun findSwipeLayout(view: View): SwipeLayout? {
        if (view is SwipeLayout) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findSwipeLayout(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
