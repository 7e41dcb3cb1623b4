package com.m104.presentation.feature.apply_history.item.progress.model

import com.m104.presentation.domain.function.apply_history.interactor.model.GetApplyHistoryDetailResult

/**
 * 應徵進度 Card
 *
 * Card 的組成：
 * 1. Action 區塊：操作選項
 * 2. 進度列區塊
 * 3. 底部提示區塊：文字提示 + 可選超連結 + 底部按鈕
 */
interface IApplicationProgressCard {

    /**
     * Build：從應徵詳情資料建構進度卡片資料
     *
     * @param applyData 應徵詳情資料
     * @return ApplicationProgressData 包含 actions, steps, bottomMessage, bottomButton
     */
    abstract fun build(applyData: GetApplyHistoryDetailResult.Data): ApplicationProgressData
}
