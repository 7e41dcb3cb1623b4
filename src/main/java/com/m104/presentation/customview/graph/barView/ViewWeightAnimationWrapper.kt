/*
 * Wraps either a child of a LinearLayout or a Guideline so that one float property, weight, can
 * resize it, for example from a property animator. For a LinearLayout child, the setter writes the
 * layout weight and asks the parent to lay out again. For a Guideline, it limits the value to the
 * optional bounds from the chained max() and min() calls and then sets the guideline percent. Set
 * the bounds before animating, because the setter reads them on every call.
 */
package com.m104.presentation.customview.graph.barView

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Guideline

class ViewWeightAnimationWrapper(view: View) {
    private var view: View? = null
    private var guideline: Guideline? = null
    private var percent = 0f
    /**
     * -1 means no bound has been set, and the setter skips that limit while the bound stays -1.
     */
    private var maxValue = -1f
    private var minValue = -1f

    init {
        if (view.layoutParams is LinearLayout.LayoutParams) {
            this.view = view
        } else if (view is Guideline) {
            guideline = view
        } else {
            // Any other view is rejected here, so afterwards exactly one of view and guideline is
            // non-null.
            throw IllegalArgumentException("The view should have LinearLayout as parent")
        }
    }

    fun max(value: Float): ViewWeightAnimationWrapper {
        maxValue = value
        return this
    }

    fun min(value: Float): ViewWeightAnimationWrapper {
        minValue = value
        return this
    }

    private val params: LinearLayout.LayoutParams?
        get() = view?.layoutParams as? LinearLayout.LayoutParams

    var weight: Float
        get() {
            // 如果是 View 且有 LayoutParams，則從 LayoutParams 中獲取 weight
            return if (view != null) {
                (view?.layoutParams as? LinearLayout.LayoutParams)?.weight ?: percent
            } else {
                // 如果不是 LinearLayout，返回最後設定的百分比
                percent
            }
        }
        set(percent) {
            // 如果 View 不為 null，則進行原來的操作
            if (view != null) {
                val l = params
                l?.let { it.weight = percent }
                view?.parent?.requestLayout()
                return
            }
            // 如果 View 為 null，則只進行 Guideline 的設置（限制在 min/max 之間）
            if (maxValue != -1f && percent > maxValue) {
                guideline!!.setGuidelinePercent(maxValue)
            } else if (minValue != -1f && percent < minValue) {
                guideline!!.setGuidelinePercent(minValue)
            } else {
                guideline!!.setGuidelinePercent(percent)
            }

            guideline!!.parent.requestLayout()
            // Stores the value before limiting, which is what the getter returns for a Guideline.
            this.percent = percent
        }
}
