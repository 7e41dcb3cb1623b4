/*
 * Stand-in for FloatingX (io.github.petterpx:floatingx, not served): an app-wide floating view.
 * install keeps the settings and returns the control; show puts the view over the resumed activity
 * (and over each one resumed after it) at the chosen gravity, inside the system bars when safe area
 * is on. The view can be dragged unless the touch listener leaves touches to its content; a tap
 * runs the click listener. updateView swaps its content, hide takes it off screen, cancel ends it.
 */
package com.petterp.floatingx

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.petterp.floatingx.assist.helper.FxAppHelper
import com.petterp.floatingx.listener.IFxTouchListener
import com.petterp.floatingx.view.IFxInternalHelper
import kotlin.math.abs

/**
 * Moves one floating view onto each activity as it resumes and takes it off when that activity
 * pauses; unlike the FloatingX library, a drag only adds the finger's movement to the view's
 * translation, so it is neither kept inside the screen nor snapped to an edge.
 */
object FloatingX {

    private var helper: FxAppHelper? = null
    private var container: FxContainer? = null
    private var touchListener: IFxTouchListener? = null
    private var showing = false
    private var currentActivity: Activity? = null
    private var callbacksRegistered = false

    private val control = Control()
    private val configControl = ConfigControl()

    @JvmStatic
    fun install(helper: FxAppHelper): Control {
        cancelInternal()
        this.helper = helper
        val application = helper.context?.applicationContext as? Application
        if (application != null && !callbacksRegistered) {
            application.registerActivityLifecycleCallbacks(lifecycle)
            callbacksRegistered = true
        }
        return control
    }

    @JvmStatic
    fun control(): Control = control

    @JvmStatic
    fun configControl(): ConfigControl = configControl

    class Control internal constructor() {
        fun show() {
            showing = true
            currentActivity?.let { attachTo(it) }
        }

        fun hide() {
            showing = false
            detach()
        }

        fun cancel() {
            cancelInternal()
        }

        fun updateView(provider: (Context) -> View) {
            val box = container ?: return
            box.removeAllViews()
            box.addView(provider(box.context))
        }
    }

    class ConfigControl internal constructor() {
        fun setTouchListener(listener: IFxTouchListener) {
            touchListener = listener
        }
    }

    private fun cancelInternal() {
        showing = false
        detach()
        container = null
        helper = null
        touchListener = null
    }

    private fun ensureContainer(context: Context): FxContainer? {
        container?.let { return it }
        val settings = helper ?: return null
        val view = settings.layoutView ?: return null
        (view.parent as? ViewGroup)?.removeView(view)
        return FxContainer(context).also { box ->
            box.addView(view)
            box.setOnClickListener { settings.clickListener?.onClick(it) }
            container = box
        }
    }

    private fun attachTo(activity: Activity) {
        val settings = helper ?: return
        val decor = activity.window?.decorView as? FrameLayout ?: return
        val box = ensureContainer(activity) ?: return
        if (box.parent === decor) return
        (box.parent as? ViewGroup)?.removeView(box)
        decor.addView(box, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, settings.gravity.value
        ))
        if (settings.enableSafeArea) {
            ViewCompat.setOnApplyWindowInsetsListener(box) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                (v.layoutParams as? FrameLayout.LayoutParams)?.setMargins(bars.left, bars.top, bars.right, bars.bottom)
                insets
            }
            ViewCompat.requestApplyInsets(box)
        }
    }

    private fun detach() {
        container?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    private val lifecycle = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
            if (showing) attachTo(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            if (currentActivity === activity) detach()
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (currentActivity === activity) currentActivity = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /**
     * Hosts the floating content and moves it when dragged.
     */
    private class FxContainer(context: Context) : FrameLayout(context), IFxInternalHelper {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var dragging = false

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            if (touchListener?.onInterceptTouchEvent(ev, this) == false) {
                return false
            }
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.rawX
                    downY = ev.rawY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    if (abs(ev.rawX - downX) > touchSlop || abs(ev.rawY - downY) > touchSlop) {
                        dragging = true
                    }
                }
            }
            return dragging
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    if (dragging || abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        dragging = true
                        translationX += dx
                        translationY += dy
                        downX = event.rawX
                        downY = event.rawY
                    }
                }
                MotionEvent.ACTION_UP -> if (!dragging) performClick()
            }
            return true
        }
    }
}
