/*
 * Provides a span that draws its text at 10sp in the link colour and strokes a rounded rectangle
 * around it. getSize reserves the text width plus padding and stroke on both sides. draw then
 * paints the text and the border inside that width, reusing the paint it is given.
 */
package com.m104.presentation.feature.detail.job_detail

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import com.m104.presentation.R
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.spToPx
import com.m104.presentation.extension.takeColor

import kotlin.math.roundToInt

/**
 * Draws the text inside a rounded border, like a tag.
 */
class RoundedTagSpan constructor(context: Context) : ReplacementSpan() {

    /**
     * All styling is set from resources or fixed dp and sp values in init. No member of the class
     * changes it afterwards.
     */
    private var borderColor: Int = 0
    private var textColor: Int = 0
    private var cornerRadius: Int = 8
    private var verticalPadding: Int = 0
    private var horizontalPadding: Int = 0
    private var textSize: Int = 0
    private var strokeWidth: Int = 0
    private var borderTextSize: Int = 0

    init {
        borderColor = context.takeColor(R.color.link_blue)
        textColor = context.takeColor(R.color.link_blue)
        cornerRadius = context.resources.getDimension(R.dimen.dimen_4dp).toInt()
        verticalPadding = context.resources.getDimension(R.dimen.dimen_2dp).toInt()
        horizontalPadding = context.resources.getDimension(R.dimen.dimen_4dp).toInt()
        textSize = context.resources.getDimension(R.dimen.dimen_4dp).toInt()
        strokeWidth = 1F.dpToPx()
        // This later assignment sets the text size that draw uses, 10sp, replacing the value
        // assigned just above.
        textSize = 10F.spToPx()
        borderTextSize = 14F.spToPx()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The text is drawn first with FILL, and then the same paint is switched to STROKE for the
        // border, so the order of these two blocks matters.
        paint.apply {
            color = textColor
            textSize = this@RoundedTagSpan.textSize.toFloat()
            style = Paint.Style.FILL
        }

        // The text starts after the left stroke and the horizontal padding, and its baseline is
        // raised by three stroke widths.
        canvas.drawText(
            text,
            start,
            end,
            x + horizontalPadding + strokeWidth,
            y - strokeWidth * 3f,
            paint
        )

        // The border runs from one stroke width past x to the measured text plus the padding on
        // both sides. Its bottom edge is raised by one stroke width.
        val rect = RectF(
            x + strokeWidth,
            top.toFloat(),
            x + measureText(
                paint,
                text,
                start,
                end
            ) + horizontalPadding * 2 + strokeWidth,
            bottom.toFloat() - strokeWidth
        )
        paint.apply {
            color = borderColor
            textSize = borderTextSize.toFloat()
            style = Paint.Style.STROKE
            strokeWidth = this@RoundedTagSpan.strokeWidth.toFloat()
        }
        canvas.drawRoundRect(
            rect,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            paint
        )
    }

    /**
     * For example, text measuring 40px with 8px of padding and a 2px stroke gives 40 + 16 + 4 =
     * 60px. fm is left untouched, so the line height follows the surrounding text.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int =
        (Paint(paint).apply { textSize = this@RoundedTagSpan.textSize.toFloat() }
            .measureText(text, start, end) + horizontalPadding * 2f + strokeWidth * 2f).roundToInt()

    fun measureText(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int
    ): Float {
        return paint.measureText(text, start, end)
    }
}
