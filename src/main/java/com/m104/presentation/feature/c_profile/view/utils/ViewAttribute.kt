/*
 * Binding adapters copy a float dimension, truncated toward zero, into the view's existing layout
 * params width or height, which must already exist. They are static so that both generated
 * bindings and code can call ViewAttribute.setLayoutWidth(view, dimen).
 */
package com.m104.presentation.feature.c_profile.view.utils

import android.view.View
import androidx.databinding.BindingAdapter

object ViewAttribute {
    @JvmStatic
    @BindingAdapter("layoutWidth")
    fun setLayoutWidth(view: View, dimen: Float) {
        view.layoutParams.width = dimen.toInt()
    }

    @JvmStatic
    @BindingAdapter("layoutHeight")
    fun setLayoutHeight(view: View, dimen: Float) {
        view.layoutParams.height = dimen.toInt()
    }

}
