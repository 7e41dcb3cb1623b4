/*
 * Labels where a picker item came from, with NONE meaning no source.
 */
package com.m104.presentation.customview.entity

enum class PickerItemSource {
    NONE,
    SELECTED,
    RECOMMEND,
    SUGGESTION,
    LIST
}
