/*
 * Stand-in for takusemba Spotlight 2.x's Shape (com.takusemba:spotlight, not served): the hole cut
 * into the mask around a target, drawn at the target's centre; value runs 0..1 while it opens.
 */
package com.takusemba.spotlight.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

interface Shape {
    val duration: Long
    val interpolator: TimeInterpolator

    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint)
}
