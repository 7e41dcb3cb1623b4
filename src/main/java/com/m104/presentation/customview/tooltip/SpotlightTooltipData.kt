/*
 * Bundles one spotlight tooltip step: the highlighted view, the anchor for the tip (which defaults
 * to that view), its text, layout settings and optional show and dismiss callbacks.
 */
package com.m104.presentation.customview.tooltip

import android.view.View

data class SpotlightTooltipData(
    val view: View,
    val tipAnchorView: View = view,
    val text: CharSequence,
    var arrowAlign: Int = 1,
    val align: Int = 0,
    val arrowDrawable: ArrowDirection = ArrowDirection.AUTO,
    val gravity: Int = 80,
    val onTipShow: ((SpotlightTooltipData) -> Unit)? = {},
    val onTipDismiss: ((SpotlightTooltipData) -> Unit)? = {},
)
