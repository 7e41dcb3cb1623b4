/*
 * Builds a rounded-rectangle drawable with a colored outline, resolving the stroke color from a
 * color resource through the given context.
 */
package com.m104.presentation.feature.search.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

object DrawableHelper {
    @JvmStatic
    fun genStrokeDrawable(
        mContext: Context,
        colorResId: Int,
        cornerRadius: Int = 4,
        strokeWidth: Int = 1
    ): Drawable = GradientDrawable().apply {
        this.cornerRadius = cornerRadius.toFloat()
        // setStroke takes the width in pixels, so the default is one pixel on every screen
        // density.
        setStroke(strokeWidth, ContextCompat.getColor(mContext, colorResId))
    }
}
