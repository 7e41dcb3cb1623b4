/*
 * Spotlight shape that draws a rounded rectangle centred on the target point, growing with the
 * animation value and carrying a coloured outline. Each draw call strokes the border with a
 * freshly built paint, then fills the same rectangle with the paint the caller supplies.
 */
package com.m104.presentation.customview.view

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.animation.DecelerateInterpolator
import com.takusemba.spotlight.shape.Shape
import java.util.concurrent.TimeUnit

class BorderRoundedRectangle @JvmOverloads constructor(
    private val height: Float,
    private val width: Float,
    private val radius: Float,
    private val borderWidth: Float = 1f,
    private val borderColor: Int,
    override val duration: Long = DEFAULT_DURATION,
    override val interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR,
) : Shape {

    override fun draw(
        canvas: Canvas,
        point: PointF,
        value: Float,
        paint: Paint,
    ) {
        // Half-sizes scale with animation progress: width 200 at value 0.5 gives w = 50, so the
        // rectangle spans point.x - 50 to point.x + 50.
        val w = width / 2 * value
        val h = height / 2 * value

        val left = point.x - w
        val top = point.y - h
        val right = point.x + w
        val bottom = point.y + h

        val rectF = RectF(left, top, right, bottom)

        val borderPaint =
            Paint().apply {
                color = borderColor
                style = Paint.Style.STROKE
                strokeWidth = borderWidth
            }
        canvas.drawRoundRect(rectF, radius, radius, borderPaint)

        // The fill is drawn after the stroke on the same rectangle, so it covers the inner half of
        // the border line.
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(rectF, radius, radius, paint)
    }

    companion object {

        val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(500)
        val DEFAULT_INTERPOLATOR = DecelerateInterpolator(2f)
    }
}
