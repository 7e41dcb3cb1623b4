/*
 * Animates a view's height between zero and its full measured height to expand or collapse it,
 * driving layoutParams.height from a ValueAnimator. The short overload forwards to the full one
 * with empty callbacks. An expanding view is made VISIBLE before the animation starts. A
 * collapsing view is set to GONE only when the animation ends, and then its callback runs.
 */
package com.m104.presentation.util.utilities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View

object AnimateUtil {
    private const val DEFAULT_ANIMATION_DURATION = 300L

    @JvmStatic
    fun expandAnimate(
        view: View,
        isExpand: Boolean,
        animateDuration: Long = DEFAULT_ANIMATION_DURATION,
    ) {
        expandAnimate(view, isExpand, animateDuration, {}, {})
    }

    @JvmStatic
    fun expandAnimate(
        view: View,
        isExpand: Boolean,
        animateDuration: Long = DEFAULT_ANIMATION_DURATION,
        expandEvent: () -> Unit = {},
        collapseEvent: () -> Unit = {},
    ) {
        // Fixes the width at the current width and leaves the height unconstrained, so
        // measuredHeight is the full content height whatever layoutParams.height is now.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = view.measuredHeight

        lateinit var valueAnimator: ValueAnimator
        if (isExpand) { // expanding now
            valueAnimator = ValueAnimator.ofInt(0, targetHeight)
            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    expandEvent()
                }
            })
            // Set before start so the growing height is drawn from the first frame, which writes a
            // height of 0.
            view.visibility = View.VISIBLE
        } else { // collapsing
            valueAnimator = ValueAnimator.ofInt(targetHeight, 0)
            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                    collapseEvent()
                }
            })
        }

        valueAnimator.addUpdateListener {
            val updatedValue = valueAnimator.animatedValue as Int
            // Each frame writes the interpolated height, for example 0 to 200 px over 300 ms by
            // default, and requestLayout applies it; after expanding, the height stays fixed at
            // the measured value.
            view.layoutParams.height = updatedValue
            view.requestLayout()
        }

        valueAnimator.setDuration(animateDuration)
        valueAnimator.start()
    }
}
