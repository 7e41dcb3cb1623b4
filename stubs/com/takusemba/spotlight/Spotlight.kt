/*
 * Stand-in for takusemba Spotlight 2.x (not served). Lays a mask of the background colour over the
 * activity's window with a hole in the shape of the current target around its anchor, and that
 * target's overlay view on top. start shows the first target, next the following one (after the
 * last it finishes), finish removes the mask (posted, so that a finish called during a layout pass, as
 * a tab's pause is, does not take a child from the window while it is measured). The listener hears the
 * start and the end.
 */
package com.takusemba.spotlight

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class Spotlight private constructor(
    private val activity: Activity,
    private val targets: List<Target>,
    private val backgroundColor: Int,
    private val duration: Long,
    private val listener: OnSpotlightListener?
) {

    private var maskView: MaskView? = null
    private var currentIndex = -1

    fun start() {
        if (maskView != null || targets.isEmpty()) return
        val decor = activity.window?.decorView as? ViewGroup ?: return
        val view = MaskView(activity, backgroundColor)
        decor.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        maskView = view
        listener?.onStarted()
        show(0)
    }

    fun show(index: Int) {
        val view = maskView ?: return
        if (index !in targets.indices) return
        currentIndex = index
        view.showTarget(targets[index], duration)
    }

    fun next() {
        if (currentIndex + 1 < targets.size) {
            show(currentIndex + 1)
        } else {
            finish()
        }
    }

    fun finish() {
        val view = maskView ?: return
        maskView = null
        currentIndex = -1
        view.post { (view.parent as? ViewGroup)?.removeView(view) }
        listener?.onEnded()
    }

    private class MaskView(context: Context, private val maskColor: Int) : FrameLayout(context) {
        private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private var target: Target? = null
        private var value = 1f
        private var animator: ValueAnimator? = null

        init {
            setWillNotDraw(false)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            isClickable = true
        }

        fun showTarget(target: Target, duration: Long) {
            removeAllViews()
            target.overlay?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
            this.target = target
            animator?.cancel()
            val shapeDuration = target.shape?.duration ?: 0L
            val length = if (duration > 0) duration else shapeDuration
            if (length > 0) {
                animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    this.duration = length
                    target.shape?.let { interpolator = it.interpolator }
                    addUpdateListener { value = it.animatedValue as Float; invalidate() }
                    start()
                }
            } else {
                value = 1f
                invalidate()
            }
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawColor(maskColor)
            val current = target ?: return
            val location = IntArray(2)
            getLocationInWindow(location)
            val anchor = current.anchor()
            anchor.offset(-location[0].toFloat(), -location[1].toFloat())
            current.shape?.draw(canvas, anchor, value, holePaint)
        }
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        private var backgroundColor = Color.argb(0x99, 0, 0, 0)
        private var duration = 0L
        private var listener: OnSpotlightListener? = null

        fun setTargets(targets: List<Target>): Builder = apply { this.targets = targets }
        fun setBackgroundColor(color: Int): Builder = apply { backgroundColor = color }
        fun setDuration(duration: Long): Builder = apply { this.duration = duration }
        fun setOnSpotlightListener(listener: OnSpotlightListener): Builder = apply { this.listener = listener }

        fun build(): Spotlight = Spotlight(activity, targets, backgroundColor, duration, listener)
    }
}
