/*
 * Draws a drawable over a bitmap: the overlay takes a third of the picture's width and sits in its
 * bottom-right corner, e.g. an edit mark over an avatar. The source bitmap is left untouched.
 */
package com.m104.presentation.util.utilities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object BitmapUtil {

    @JvmStatic
    fun applyOverlay(context: Context, source: Bitmap, @DrawableRes overlayRes: Int): Bitmap {
        val result = source.copy(source.config ?: Bitmap.Config.ARGB_8888, true)
        val overlay = ContextCompat.getDrawable(context, overlayRes) ?: return result
        val size = result.width / 3
        val canvas = Canvas(result)
        overlay.setBounds(result.width - size, result.height - size, result.width, result.height)
        overlay.draw(canvas)
        return result
    }
}
