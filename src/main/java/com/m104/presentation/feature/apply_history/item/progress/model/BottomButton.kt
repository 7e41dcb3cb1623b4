/*
 * Describes the card's optional bottom button, whose style defaults to OUTLINE.
 */
package com.m104.presentation.feature.apply_history.item.progress.model

data class BottomButton(
    val textItem: TextItem,
    val onClick: () -> Unit,
    val style: BottomButtonStyle = BottomButtonStyle.OUTLINE
) {
    enum class BottomButtonStyle {
        OUTLINE, // 外框按鈕
        FILLED   // 實心按鈕
    }
}
