/*
 * Which side of a tooltip its arrow sits on; value is the code SimpleTooltip.Builder.arrowDirection
 * takes. AUTO puts the arrow on the side facing the anchor.
 */
package com.m104.presentation.customview.tooltip

enum class ArrowDirection(val value: Int) {
    LEFT(0),
    TOP(1),
    RIGHT(2),
    BOTTOM(3),
    AUTO(4)
}
