package com.m104.presentation.debug.list

/**
 * 偵錯模式 - 功能 type
 */
enum class DebugListType {

    /**
     * Debug 剪貼簿 資訊
     */
    CLIP_BOARD,

    /**
     * App 設定
     */
    SETTING,

    /**
     * 面試狀態卡片 UI card(純Compose)
     */
    INTERVIEW_STATUS_CARD_PURE_COMPOSE,

    //TODO 新增類型
}
