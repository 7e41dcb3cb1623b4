/*
 * Carries display text either as literal text or as a string resource id with optional format
 * arguments, and the two extensions wrap each form.
 */
package com.m104.presentation.feature.apply_history.item.progress.model

import androidx.annotation.StringRes

data class TextItem(
    val text: CharSequence? = null,
    @StringRes
    val textResId: Int? = null,
    val args: List<Any>? = null
) {
    constructor(@StringRes textResId: Int) : this(textResId = textResId, text = null)
}

fun CharSequence.toTextItem() = TextItem(text = this)

fun Int.toTextItem() = TextItem(textResId = this)
