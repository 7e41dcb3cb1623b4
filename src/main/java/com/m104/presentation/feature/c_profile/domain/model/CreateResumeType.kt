package com.m104.presentation.feature.c_profile.domain.model

/**
 * ### 創建履歷種類
 */
enum class CreateResumeType {
    /** 空白履歷 */
    EMPTY_RESUME,

    /** 複製履歷 */
    COPY_RESUME,

    /** AI 創建履歷 */
    AI_CREATE
}
