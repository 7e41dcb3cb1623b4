/*
 * Attaches InputFilterUtil filters to an EditText, either putting them in front of the current
 * filters through concatFilter or replacing the whole filter array.
 */
package com.m104.presentation.extension

import android.text.InputFilter
import android.widget.EditText
import com.m104.presentation.util.utilities.InputFilterUtil

// 輸入長度限制
fun EditText.addLengthFilter(maxLength: Int = Int.MAX_VALUE) {
    concatFilter(InputFilterUtil.getLengthFilter(maxLength))
}

// 輸入限制特殊字元
fun EditText.addSpeFilter() {
    concatFilter(InputFilterUtil.speFilter)
}

// Replaces all filters with a length filter and a special character filter
fun EditText.setupSpeFilter(maxLength: Int = Int.MAX_VALUE) {
    filters = arrayOf(
            InputFilterUtil.getLengthFilter(maxLength),
            InputFilterUtil.speFilter
    )
}

/**
 * Replaces every existing filter, including any length limit, with only the emoji filter.
 */
fun EditText.setupEmojiFilter() {
    filters = arrayOf(
            InputFilterUtil.emojiFilter
    )
}

/**
 * 輸入限制emoji
 */
fun EditText.addEmojiFilter() {
    concatFilter(InputFilterUtil.emojiFilter)
}


fun EditText.addExcludeStringFilter(excludeStringList: List<String>) {
    concatFilter(InputFilterUtil.getExcludeStringFilter(excludeStringList))
}

fun EditText.addCommaFilter() {
    concatFilter(InputFilterUtil.commaFilter)
}

// New filters go first, followed by the existing ones
fun EditText.concatFilter(vararg filters: InputFilter) {
    // Example: with a length filter already set, adding a comma filter gives [comma, length], so
    // the new filter is applied first.
    this.filters = filters.toMutableList().apply {
        addAll(this@concatFilter.filters)
    }.toTypedArray()
}

fun EditText.clearFilters() {
    this.filters = arrayOf()
}
