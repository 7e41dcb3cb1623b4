package com.m104.presentation.feature.apply_history.item.progress.model

/**
 * 應徵進度 Card
 *
 * Card 的組成：
 * 1. Action 區塊：操作選項
 * 2. 進度列區塊
 * 3. 底部提示區塊：文字提示 + 可選超連結 + 底部按鈕
 */
data class ApplicationProgressData(
    /**
     * Action 點選操作區
     */
    val actions: List<ActionItem>,

    /**
     * 進度列表
     */
    val steps: List<ProgressStep>,

    /**
     * 底部文字訊息
     */
    val bottomMessage: BottomMessage? = null,

    /**
     * 底部可選按鈕
     */
    val bottomButton: BottomButton? = null
)
