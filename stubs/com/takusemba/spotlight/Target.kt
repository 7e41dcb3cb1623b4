/*
 * Stand-in for takusemba Spotlight 2.x's Target (not served): where to cut the hole (the anchor
 * view's centre), its shape, and an overlay view laid over the mask while the target shows.
 */
package com.takusemba.spotlight

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.shape.Shape

class Target private constructor(
    internal val anchorView: View?,
    internal val anchorPoint: PointF,
    internal val shape: Shape?,
    internal val overlay: View?
) {

    /**
     * The centre of the anchor on screen, read when the target is shown.
     */
    internal fun anchor(): PointF {
        val view = anchorView ?: return anchorPoint
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return PointF(location[0] + view.width / 2f, location[1] + view.height / 2f)
    }

    class Builder {
        private var anchorView: View? = null
        private var anchorPoint = PointF(0f, 0f)
        private var shape: Shape? = null
        private var overlay: View? = null

        fun setAnchor(view: View): Builder = apply { anchorView = view }
        fun setAnchor(x: Float, y: Float): Builder = apply { anchorPoint = PointF(x, y) }
        fun setShape(shape: Shape): Builder = apply { this.shape = shape }
        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }

        fun build(): Target = Target(anchorView, anchorPoint, shape, overlay)
    }
}
