/*
 * Binding adapters copy a float dimension, truncated toward zero, into the view's existing layout
 * params width or height, which must already exist.
 */
package com.m104.presentation.feature.c_profile.view.utils

import android.view.View
import androidx.databinding.BindingAdapter

object ViewAttribute {
    @BindingAdapter("layoutWidth")
    fun View.setLayoutWidth(dimen: Float) {
        layoutParams.width = dimen.toInt()
    }

    @BindingAdapter("layoutHeight")
    fun View.setLayoutHeight(dimen: Float) {
        layoutParams.height = dimen.toInt()
    }

}
