/*
 * Provides View helpers for visibility, fade, slide and height animations, and for keeping one
 * path of the view tree shown. It also scales heights by font size, runs actions on the view's
 * queue from a coroutine, checks on-screen visibility and sets click listeners with an interval.
 * The height animations write layoutParams on each frame and restore originHeight at the end, so
 * the view can resize itself again afterwards.
 */
package com.m104.presentation.extension

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.m104.presentation.util.listeners.SingleClickListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

/**
 * True maps to VISIBLE and false to GONE, not INVISIBLE, so a hidden view gives up its layout
 * space.
 */
infix fun View.enableUse(isVisible: Boolean) {
    if (isVisible) {
        visible()
    } else {
        gone()
    }
}

fun View.fadOutAnimation(
    duration: Long = 300,
    visibility: Int = View.INVISIBLE,
    completion: (() -> Unit)? = null
) {
    // The visibility is applied only in the end action, after alpha reaches 0, and alpha is left
    // at 0 afterwards.
    this.animate()
        .alpha(0f)
        .setDuration(duration)
        .withEndAction {
            this.visibility = visibility
            completion?.invoke()
        }
}

fun View.fadInAnimation(duration: Long = 300, completion: (() -> Unit)? = null) {
    // Alpha is zeroed before the view becomes VISIBLE so it doesn't flash at full opacity before
    // fading in.
    this.alpha = 0f
    this.visibility = View.VISIBLE
    this.animate()
        .alpha(1f)
        .setDuration(duration)
        .withEndAction {
            completion?.invoke()
        }
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    // This requires MarginLayoutParams, otherwise the cast throws; the values are applied as
    // given, with no unit conversion.
    val param = layoutParams as ViewGroup.MarginLayoutParams
    param.setMargins(left, top, right, bottom)
    requestLayout()
}

/**
 * when you need to show or hide target view with slide up or down animate.
 *
 * ex: recyclerView.slideVisibility(View.VISIBLE)
 */
fun View.slideVisibility(visibility: Int) {
    // With a parent, a 600 ms bottom Slide targeting only this view is registered before the
    // visibility changes, so the change animates. Without a parent, the visibility is set without
    // animation.
    parent.let {
        if (it == null) {
            null
        } else {
            Slide(Gravity.BOTTOM).apply {
                duration = 600
                addTarget(this@slideVisibility)
            }.also { slide -> TransitionManager.beginDelayedTransition(it as ViewGroup, slide) }
        }
    }
    this.visibility = visibility
}

fun View.goneWithAnimation(duration: Long = 300, originHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {

    // The height animates from the current measured height to 0, writing layoutParams on every
    // frame.
    ValueAnimator.ofInt(measuredHeight, 0).apply {
        setDuration(duration)
        interpolator = AccelerateDecelerateInterpolator()
    }.apply {
        addUpdateListener {
            val newValue = (it.animatedValue as Int)

            val layoutParam = layoutParams.also { params ->
                params.height = newValue
                layoutParams = params
            }

            // when change value = 0 then setVisibility(GONE)
            if (newValue == 0) {
                // At 0 the view is set GONE and its height restored to originHeight, WRAP_CONTENT
                // by default. Otherwise it would keep height 0 when shown again.
                gone()

                // reset original value for resize layout.
                layoutParam.height = originHeight

                // if not set default value can't change height.
                layoutParams = layoutParam
            }
        }
    }.start()
}

fun View.visibleWithAnimator(duration: Long = 300, originHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT) {

    visible()

    // The height is set to 0 first, so the view appears collapsed before the animator starts.
    val viewSize = layoutParams.also { params ->

        // when view will visibility VISIBLE and height will set to 0 first then start to animate.
        params.height = 0

        layoutParams = params
    }

    // measure with the parent's width to get the target height of the animation.
    val visibleWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY)
    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(visibleWidthMeasureSpec, heightMeasureSpec)

    ValueAnimator.ofInt(0, measuredHeight).apply {
        setDuration(duration)
        interpolator = AccelerateDecelerateInterpolator()
    }.apply {
        addUpdateListener { animation ->
            viewSize.height = (animation.animatedValue as Int)
            layoutParams = viewSize
        }
        addListener(object : Animator.AnimatorListener{
            override fun onAnimationEnd(p0: Animator) {
                // On end, the height goes back to originHeight so later content changes can resize
                // the view.
                viewSize.height = originHeight
                layoutParams = viewSize
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
            override fun onAnimationStart(p0: Animator) {}
        })
    }.start()
}

/**
 * 將此 View 設為 View.VISIBLE，並將傳入的 views 設為 View.GONE。
 *
 * @param viewsToHide 要隱藏的 View
 */
fun View.showOnly(vararg viewsToHide: View) {
    this.visibility = View.VISIBLE
    viewsToHide.forEach { viewHide ->
        viewHide.visibility = View.GONE
    }
}

/**
 * 僅保留從 rootView 到此 View 的路徑顯示：路徑上的 View 設為 VISIBLE，
 * 路徑上各層中不在路徑上的 ChildView 設為 GONE；此 View 自身的 ChildView 不受影響。
 */
fun View.showOnly() {
    // Nothing changes unless rootView is a ViewGroup.
    val root = rootView as? ViewGroup ?: return
    val chain = mutableSetOf<View>()

    // 收集從當前視圖到根視圖的路徑
    var current: View? = this
    // The loop walks parents up to the root, so the chain holds this view, every ancestor and the
    // root.
    while (current != null) {
        chain.add(current)
        current = (current.parent as? View)
    }

    // 隱藏不在路徑上的所有視圖
    showOnlyHideNotInChain(chain, root)
}

private fun showOnlyHideNotInChain(chain: Set<View>, view: View) {
    if (view is ViewGroup) {
        // Children off the chain are set GONE without descending into them. Chain children are set
        // VISIBLE and recursed into.
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child !in chain) {
                child.visibility = View.GONE
            } else {
                child.visibility = View.VISIBLE
                showOnlyHideNotInChain(chain, child)
            }
        }
    }
}

fun View.adjustHeightByFontSize(height: Int): Int {
    // The font scale is clamped to the range 1 to 1.2. For example, a height of 50 at scale 1.3
    // gives 60 before dpToPx, and at scale 0.85 gives 50.
    val fontScale = resources.configuration.fontScale.coerceIn(1F, 1.2F)
    return (height * fontScale).toInt().dpToPx()
}

/**
 * The action is posted to the view's queue and the coroutine suspends until it runs. Its result or
 * thrown Exception resumes the continuation, and cancellation removes the pending runnable.
 */
suspend fun <T> View.awaitPostExecution(action: () -> T): T = suspendCancellableCoroutine { continuation ->
    val runnable = Runnable {
        // Run the action only while the continuation is still active
        if (continuation.isActive) {
            try {
                continuation.resume(action.invoke())
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }
    }

    post(runnable)

    // Remove the runnable from the runnable queue
    // if the suspendCancellableCoroutine is cancelled
    continuation.invokeOnCancellation {
        removeCallbacks(runnable)
    }
}

fun View.isViewVisibleOnScreen(): Boolean {
    // A view that isn't VISIBLE returns false at once. Otherwise getGlobalVisibleRect must report
    // some visible part, and the visible rect needs positive width and height.
    if (this.visibility != View.VISIBLE) return false
    val rect = Rect()
    val isPartiallyVisible = getGlobalVisibleRect(rect)
    return isPartiallyVisible && rect.height() > 0 && rect.width() > 0
}

/**
 * 防抖動點擊事件，設置延遲時間
 */
fun View.setDebounceOnClickListener(intervalMills: Long = 1_000, onClick: () -> Unit) {
    // intervalMills goes to SingleClickListener's constructor, and onClick runs from onSingleClick
    // without receiving the clicked view.
    setOnClickListener(object : SingleClickListener(intervalMills) {
        override fun onSingleClick(v: View) {
            onClick.invoke()
        }
    })
}
