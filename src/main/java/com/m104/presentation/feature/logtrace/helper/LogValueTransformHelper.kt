/*
 * Maps app enums and lists to the fixed strings attached to Emarsys event attributes. Every
 * function is a stateless lookup or join, so EmarsysManager can call them in any order.
 */
package com.m104.presentation.feature.logtrace.helper

import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.logtrace.ResumeTraceData
import com.m104.presentation.view.fragment.primary.MainTab

object LogValueTransformHelper {
    /**
     * 轉換 MainTab 對應渠道名稱
     */
    fun transformMainTab(item: MainTab): String {
        return when (item) {
            MainTab.JOB -> "job"
            MainTab.COMPANY -> "company"
            MainTab.NOTIFICATION -> "info"
            MainTab.DIRECTION -> "skillup"
            MainTab.ME -> "member"
        }
    }

    /**
     * 履歷種類轉換為埋點數值
     */
    fun transformResumeType(type: ResumeType): String {
        return when (type){
            ResumeType.NORMAL -> "一般"
            ResumeType.SHORT -> "簡歷"
            else -> "一般"
        }
    }

    /**
     * 履歷區塊狀態轉換為埋點數值
     */
    fun transformBlockStatus(blockStatus: ResumeTraceData.BlockStatus): String {
        return when (blockStatus) {
            ResumeTraceData.BlockStatus.COMPLETE -> "100"
            ResumeTraceData.BlockStatus.INCOMPLETE -> "0"
        }
    }

    /**
     * 履歷完成狀態轉換為埋點數值
     */
    fun transformResumeStatus(blockStatus: ResumeTraceData.BlockStatus): String {
        // Uses the same BlockStatus enum as the per-block mapping, but yields words instead of
        // "100" and "0".
        return when (blockStatus) {
            ResumeTraceData.BlockStatus.COMPLETE -> "完成"
            ResumeTraceData.BlockStatus.INCOMPLETE -> "未完成"
        }
    }

    /**
     * 轉換 List<String> 格式成為傳遞到後台的格式
     */
    fun transformStringListValue(list: List<String>): String {
        // Items are joined in list order, so [A, B] becomes "A|B" and an empty list becomes an
        // empty string.
        return list.joinToString("|")
    }
}
