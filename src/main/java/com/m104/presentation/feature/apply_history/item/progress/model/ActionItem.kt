/*
 * Models the entries in the card's action area: every entry has a label and an optional click
 * handler, and the countdown variant also holds its seconds and an enabled flag.
 */
package com.m104.presentation.feature.apply_history.item.progress.model

/**
 * Sealed, so a when over actions can cover Text and CountDownText exhaustively.
 */
sealed class ActionItem(
    open val textItem: TextItem,
    open val onClick: (() -> Unit)?
) {
    /**
     * 一般文字 Action
     */
    data class Text(
        override val textItem: TextItem,
        override val onClick: (() -> Unit)? = null
    ) : ActionItem(textItem, onClick)

    /**
     * 倒數計時 Action
     */
    data class CountDownText(
        override val textItem: TextItem,
        override val onClick: (() -> Unit)? = null,
        val countdownSeconds: Long,
        val isEnabled: Boolean = true
    ) : ActionItem(textItem, onClick)
}
