/*
 * Maps a study status between its integer API code and its spinner key string, and both lookups
 * fall back to UNDEFINED when nothing matches.
 */
package com.m104.presentation.feature.c_profile.domain.model

/**
 * 在學狀態
 */
enum class EduStudyStatus(
    val apiValue: Int,
    val spinnerKey: String,
) {
    /** 尚未選擇在學狀態 */
    UNDEFINED(0x0, ""),
    /** 日間部 */
    DAY(0x01, "3"),
    /** 進修部 */
    NIGHT(0x02, "4"),
    /** 假日進修/在職 */
    HOLIDAY(0x03, "5");

    /**
     * Each lookup scans values() in declaration order and returns the first match.
     */
    companion object {
        /** 依 api code 取得在學狀態 */
        fun getByApiValue(apiValue: Int): EduStudyStatus =
            EduStudyStatus.values().find { it.apiValue == apiValue } ?: UNDEFINED

        /** 依 spinnerKey 取得在學狀態 */
        fun getBySpinnerKey(spinnerKey: String): EduStudyStatus =
            EduStudyStatus.values().find { it.spinnerKey == spinnerKey } ?: UNDEFINED
    }
}
