/*
 * Bottom hint text, plus optional highlight text with its own click handler.
 */
package com.m104.presentation.feature.apply_history.item.progress.model

data class BottomMessage(
    val textItem: TextItem,
    val highlightText: TextItem? = null,
    val onHighlightClick: (() -> Unit)? = null
)
