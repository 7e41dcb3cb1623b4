/*
 * Describes one graph bar: its label, group, percent, a here marker and its flag, its styling, and
 * a web flag with a URL.
 */
package com.m104.presentation.customview.graph.model

import android.graphics.drawable.Drawable

data class GraphEntry(
    val label: String,
    val group: String,
    val percent: Float,
    val hereLabel: String,
    val isHere: Boolean,
    val backgroundDrawable: Drawable?,
    val fontColor: Int,
    val canOpenNabiWeb: Boolean,
    val webViewUrl: String,
)
