/*
 * Enumerates the display states a short resume can take.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.model

enum class ShortResumeStatus {
    //未設定狀態
    DEFAULT,
    //禁用狀態-無資料
    ONLY_ONE,
    //開啟狀態
    ON,
    //關閉狀態
    CLOSE,
    //未完成狀態
    NOT_COMPLETE
}
