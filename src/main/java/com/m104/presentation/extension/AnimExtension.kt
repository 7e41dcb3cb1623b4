/*
 * Starts and stops a repeating vertical bounce on a view. It animates translationY from 0 to
 * bounceHeight and back over 1500 ms with a BounceInterpolator; stopAnimation cancels the animator
 * and resets the view's offset to 0.
 */
package com.m104.presentation.extension

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.BounceInterpolator

/**
 * 讓 view 的 translation y 做出彈跳的動畫
 */
fun View.startBounceAnimation(bounceHeight: Float = -20f, repeatCount: Int = ValueAnimator.INFINITE): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, "translationY", 0f, bounceHeight, 0f).apply {
        duration = 1500
        this.repeatCount = repeatCount
        interpolator = BounceInterpolator()
        start()
    }
}

fun ObjectAnimator?.stopAnimation() {
    this?.cancel()
    (this?.target as? View)?.translationY = 0f
}
