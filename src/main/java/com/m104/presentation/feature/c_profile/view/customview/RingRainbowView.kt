/*
 * Draws a filled circle inside a ring whose stroke is shaded by a sweep gradient taken from a
 * color array resource. Every constructor calls init, which loads the gradient colors and creates
 * the fill and ring paints. onSizeChanged then builds the gradient around the view's center once
 * the size is known, and onDraw paints both circles. setColor recolors the fill from a hex string
 * and falls back to the resource default for null, empty or unusable input, while resetColor
 * always restores that default.
 */
package com.m104.presentation.feature.c_profile.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.m104.presentation.R

class RingRainbowView : View {

    /**
     * Gap in pixels between the outer edge of the fill and the ring's radius.
     */
    private val circlePadding = 10

    /**
     * Passed to SweepGradient with null positions, so the colors are spread evenly around the
     * ring.
     */
    private lateinit var RING_COLORS: IntArray
    private lateinit var fillPaint: Paint
    private lateinit var ringPaint: Paint
    private val viewStrokeWidth = 4F

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * A string that Color.parseColor does not accept once formatted gets the default fill color.
     */
    fun setColor(color: String? = "") {
        if (!color.isNullOrEmpty()) {
            val formattedColor = formatColorHexCode(color)

            if (formattedColor.isNotEmpty()) {
                try {
                    fillPaint.color = Color.parseColor(formattedColor)
                    invalidate()

                    return
                } catch (e: IllegalArgumentException) {
                    // Falls through to the default fill color below.
                }
            }
        }

        fillPaint.color = ContextCompat.getColor(context, R.color.cp_color_circle_rainbow_view_fill)
        invalidate()
    }

    fun resetColor() {
        fillPaint.color = ContextCompat.getColor(context, R.color.cp_color_circle_rainbow_view_fill)
        invalidate()
    }

    private fun String.insert(index: Int, insertedString: String): String {
        return this.substring(0, index) + insertedString + this.substring(index)
    }

    /**
     * Example: "1a2b3c" becomes "#1a2b3c", which has length 7 and so becomes "#ff1a2b3c", a fully
     * opaque color; an eight-digit value with its own alpha is returned unchanged apart from the
     * added '#'.
     */
    private fun formatColorHexCode(color: String): String {
        var formatColor = color

        if (formatColor.isNotEmpty()) {

            val firstElement = formatColor.first()
            if (firstElement != '#') {
                formatColor = "#$formatColor"
            }
        }

        if (formatColor.length == 7) {
            return formatColor.insert(1, "ff")
        }

        return formatColor
    }

    private fun init() {
        // Must run before onSizeChanged, which reads these colors to build the shader.
        RING_COLORS = context.resources.getIntArray(R.array.cp_color_circle_rainbow_view_sweep_gradient)

        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.cp_color_circle_rainbow_view_fill)
        }

        ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = viewStrokeWidth
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The gradient is centered on the view, so it has to be rebuilt whenever the size changes.
        val cx = (width / 2).toFloat()
        val cy = (height / 2).toFloat()

        ringPaint.shader = SweepGradient(cx, cy, RING_COLORS, null)
    }

    override fun onDraw(canvas: Canvas) {
        // Both radii are derived from the height only; with a height of 100 the fill radius is 50
        // - 4 - 10 = 36.
        canvas.drawCircle(
            width / 2F,
            height / 2F,
            height / 2F - viewStrokeWidth - circlePadding,
            fillPaint
        )

        // With a height of 100 the ring radius is 46, and the 4 px stroke is centered on it,
        // covering radii 44 to 48.
        canvas.drawCircle(
            width / 2F,
            height / 2F,
            height / 2F - viewStrokeWidth,
            ringPaint
        )
    }
}
