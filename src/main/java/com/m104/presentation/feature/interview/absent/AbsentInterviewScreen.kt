/*
 * Constants for the absent-interview screen: reason text limit and focus delay.
 */
package com.m104.presentation.feature.interview.absent

/**
 * Absent Interview Screen 使用的常數
 */
object AbsentInterviewScreen {
    const val OTHER_REASON_MAX_LENGTH = 200 // 限制其他原因文字長度
    const val DEFAULT_FOCUS_DELAY_MS = 300L // 默認焦點延遲時間（毫秒）
}
