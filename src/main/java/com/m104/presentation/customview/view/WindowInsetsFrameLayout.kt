/*
 * Remembers the latest window insets and hands that same object to every visible child during
 * measurement. Each child therefore sees the full insets regardless of what its siblings consume.
 * A change in insets requests layout, and that pass performs the redispatch. The legacy
 * fitSystemWindows path records a Rect copy instead.
 */
package com.m104.presentation.customview.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.util.ObjectsCompat

class WindowInsetsFrameLayout : FrameLayout {

    /**
     * Holds either a WindowInsets or a Rect, depending on which callback stored it.
     */
    private var mLastInsets: Any? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (!ObjectsCompat.equals(mLastInsets, insets)) {
            mLastInsets = insets
            requestLayout()
        }
        // The returned copy has its system insets consumed, so dispatch past this view sees them
        // as used.
        return insets.consumeSystemWindowInsets()
    }

    @Deprecated(message = "Deprecated in Java")
    override fun fitSystemWindows(insets: Rect): Boolean {
        if (!ObjectsCompat.equals(mLastInsets, insets)) {

            if(mLastInsets == null) {
                // Stored as an independent copy, later updated in place with set.
                mLastInsets = Rect(insets)
            }else {
                (mLastInsets as Rect).set(insets)
            }

            requestLayout()
        }

        // Returning true reports the insets as handled.
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val lastInsets = mLastInsets
        lastInsets?.also {
            val windowInsets = it as? WindowInsets ?: return@also
            for (i in 0 until childCount) {
                val child: View = getChildAt(i)
                if (child.visibility != GONE) {
                    child.dispatchApplyWindowInsets(windowInsets)
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
