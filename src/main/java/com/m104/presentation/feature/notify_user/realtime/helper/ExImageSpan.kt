/*
 * An ImageSpan that, for ALIGN_CENTER, centres the drawable on the text of its line on every API
 * level (the platform does so only from Android 10) and widens the line's font metrics when the
 * drawable is taller than the text. Other alignments behave as in ImageSpan.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

class ExImageSpan(drawable: Drawable, verticalAlignment: Int) : ImageSpan(drawable, verticalAlignment) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (verticalAlignment != DynamicDrawableSpan.ALIGN_CENTER) {
            return super.getSize(paint, text, start, end, fm)
        }
        val rect = drawable.bounds
        if (fm != null) {
            val textFm = paint.fontMetricsInt
            val textHeight = textFm.descent - textFm.ascent
            val drawableHeight = rect.height()
            if (drawableHeight > textHeight) {
                val centre = textFm.ascent + textHeight / 2
                fm.ascent = centre - drawableHeight / 2
                fm.descent = fm.ascent + drawableHeight
            } else {
                fm.ascent = textFm.ascent
                fm.descent = textFm.descent
            }
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return rect.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        if (verticalAlignment != DynamicDrawableSpan.ALIGN_CENTER) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
            return
        }
        val d = drawable
        val textFm = paint.fontMetricsInt
        val centre = y + (textFm.descent + textFm.ascent) / 2
        canvas.save()
        canvas.translate(x, (centre - d.bounds.height() / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
