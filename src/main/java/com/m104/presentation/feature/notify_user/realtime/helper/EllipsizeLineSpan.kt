/*
 * Draws a run of text on one line and, when it would pass the right edge of the drawing area, cuts
 * it and draws an ellipsis instead, reporting the shortened string through a callback. The left
 * and right edges come from the canvas clip bounds the first time drawBackground or draw finds
 * them still at 0, and are then reused for later draws. draw also applies an optional link colour,
 * and updateDrawState picks that colour or the paint's own link colour.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.style.LineBackgroundSpan
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import kotlin.math.ceil

class EllipsizeLineSpan : ReplacementSpan(), LineBackgroundSpan {

    /**
     * 0 means not yet captured from the clip bounds; once non-zero these edges are never
     * refreshed, so one instance assumes one fixed drawing width.
     */
    private var layoutLeft: Int = 0
    private var layoutRight: Int = 0
    private var maxWidth = 0f
    private var prefixPlaceholderWidth = 0f
    private var ellipsizeCallback: ((String) -> Unit)? = null
    /**
     * 0 means unset: draw keeps the paint colour and updateDrawState falls back to the paint's
     * link colour.
     */
    @ColorInt
    private var linkColor = 0

    fun setPrefixPlaceholderWidth(width: Float) {
        this.prefixPlaceholderWidth = width
    }

    fun setMaxWidth(width: Float) {
        this.maxWidth = width
    }

    /**
     * Returns this so calls can be chained with setLinkColor.
     */
    fun setEllipsizeCallback(ellipsizeCallback: ((String) -> Unit)?): EllipsizeLineSpan {
        this.ellipsizeCallback = ellipsizeCallback
        return this
    }

    override fun drawBackground(
        c: Canvas,
        p: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int
    ) {
        // Only records the clip edges; nothing is painted here.
        val clip = Rect()
        c.getClipBounds(clip)

        if (layoutLeft == 0) {
            layoutLeft = clip.left
        }

        if (layoutRight == 0) {
            layoutRight = clip.right
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Reports the full measured width truncated to int; fm is left untouched.
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val width = paint.measureText(text, start, end)
        val clip = Rect()
        canvas.getClipBounds(clip)

        if (layoutLeft == 0) {
            layoutLeft = clip.left
        }

        if (layoutRight == 0) {
            // When draw captures the edge first it reserves 1.5 times the start offset x: clip
            // right 300 with x 20 gives 300 - 30 = 270.
            layoutRight = clip.right - (x * 1.5).toInt()
        }
        if (linkColor != 0) {
            paint.color = linkColor
        }

        // The fit test rounds the width up: measured 245.3 with x 20 gives 246 + 20 = 266, not
        // over 270, so the text is drawn whole.
        if (ceil(width.toDouble()).toInt() + x <= layoutRight) {
            canvas.drawText(text ?: "", start, end, x, y.toFloat(), paint)

        } else {
            text?.subSequence(start, end)

            // Cut the text so that it plus the ellipsis fits before the right edge
            val ellipsisWidth = paint.measureText("…")
            // breakText counts how many characters from start fit in the room left after reserving
            // the ellipsis, and adding start turns that count into an end index.
            val ellipsizeStart = paint.breakText(text, start, end, true, layoutRight - x - ellipsisWidth, null) + start

            canvas.drawText(text ?: "", start, ellipsizeStart, x, y.toFloat(), paint)
            // The ellipsis starts where the kept text ends, measured with the same paint so it
            // neither gaps nor overlaps.
            canvas.drawText(
                "…",
                x + paint.measureText(text, start, ellipsizeStart),
                y.toFloat(),
                paint
            )
            // The callback gets the kept text plus the ellipsis on every draw that takes this
            // branch, so it can fire repeatedly for one span.
            text?.subSequence(start, ellipsizeStart)?.toString()
                ?.let { ellipsizeCallback?.invoke(it + "…") }
        }
    }

    /**
     * Applied when the span styles text; the colour choice mirrors what draw uses.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if (linkColor != 0) {
            ds.color = linkColor
        } else {
            ds.color = ds.linkColor
        }
    }

    /**
     * Chainable like setEllipsizeCallback; passing 0 returns to the unset behaviour.
     */
    fun setLinkColor(@ColorInt linkColor: Int): EllipsizeLineSpan {
        this.linkColor = linkColor
        return this
    }

}
