/*
 * Stand-in for aitsuki SwipeMenuRecyclerView's SwipeLayout (com.aitsuki:swipe-menu-recyclerview,
 * not served). A row whose content can be dragged sideways to uncover menus behind it: a child with
 * layout_gravity start is the left menu, one with end the right menu, the other child the content.
 * setSwipeFlags says which sides may open (LEFT = 1, RIGHT = 2). The content settles open or closed
 * when released; listeners hear every move through onSwipe(menuView, offset 0..1).
 */
package com.aitsuki.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

open class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onSwipe(menuView: View, swipeOffset: Float)
    }

    companion object {
        const val LEFT = 1
        const val RIGHT = 2
    }

    private var swipeFlags = LEFT or RIGHT
    private val listeners = mutableListOf<Listener>()
    private var contentView: View? = null
    private var leftMenu: View? = null
    private var rightMenu: View? = null
    private var contentLeft = 0

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = child === contentView && swipeFlags != 0

        override fun getViewHorizontalDragRange(child: View): Int = width

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val min = if (swipeFlags and RIGHT != 0) -(rightMenu?.width ?: 0) else 0
            val max = if (swipeFlags and LEFT != 0) (leftMenu?.width ?: 0) else 0
            return left.coerceIn(min, max)
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            contentLeft = left
            val menu = if (left > 0) leftMenu else rightMenu
            if (menu != null && menu.width > 0) {
                val offset = abs(left).toFloat() / menu.width
                listeners.toList().forEach { it.onSwipe(menu, offset) }
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val target = when {
                contentLeft > 0 -> if (xvel > 0 || contentLeft > (leftMenu?.width ?: 0) / 2) (leftMenu?.width ?: 0) else 0
                contentLeft < 0 -> if (xvel < 0 || -contentLeft > (rightMenu?.width ?: 0) / 2) -(rightMenu?.width ?: 0) else 0
                else -> 0
            }
            dragHelper.settleCapturedViewAt(target, releasedChild.top)
            invalidate()
        }
    })

    fun setSwipeFlags(flags: Int) {
        swipeFlags = flags
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    val isMenuOpened: Boolean
        get() = contentLeft != 0

    fun openRightMenu(animate: Boolean) {
        moveContentTo(-(rightMenu?.width ?: 0), animate)
    }

    fun openLeftMenu(animate: Boolean) {
        moveContentTo(leftMenu?.width ?: 0, animate)
    }

    fun closeMenu(animate: Boolean) {
        moveContentTo(0, animate)
    }

    private fun moveContentTo(left: Int, animate: Boolean) {
        val content = contentView ?: return
        if (animate && isLaidOut) {
            if (dragHelper.smoothSlideViewTo(content, left, content.top)) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
        } else {
            content.offsetLeftAndRight(left - content.left)
            contentLeft = left
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        assignChildren()
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        assignChildren()
    }

    private fun assignChildren() {
        leftMenu = null
        rightMenu = null
        contentView = null
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val gravity = GravityCompat.getAbsoluteGravity(
                (child.layoutParams as? FrameLayout.LayoutParams)?.gravity ?: Gravity.NO_GRAVITY, layoutDirection
            ) and Gravity.HORIZONTAL_GRAVITY_MASK
            when {
                gravity == Gravity.LEFT -> leftMenu = child
                gravity == Gravity.RIGHT -> rightMenu = child
                else -> contentView = child
            }
        }
        contentView?.bringToFront()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val content = contentView
        content?.layout(paddingLeft + contentLeft, paddingTop, paddingLeft + contentLeft + content.measuredWidth, paddingTop + content.measuredHeight)
        leftMenu?.let { it.layout(paddingLeft, paddingTop, paddingLeft + it.measuredWidth, paddingTop + it.measuredHeight) }
        rightMenu?.let {
            val r = right - left - paddingRight
            it.layout(r - it.measuredWidth, paddingTop, r, paddingTop + it.measuredHeight)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_MOVE && dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams = FrameLayout.LayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
