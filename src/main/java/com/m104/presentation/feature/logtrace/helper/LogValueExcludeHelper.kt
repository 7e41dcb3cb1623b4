/*
 * Drops the "全部工作" entry so that job-search tracking reports only specific job types.
 */
package com.m104.presentation.feature.logtrace.helper

object LogValueExcludeHelper {
    /**
     * 排除全部工作的 Job 選項
     */
    fun excludeJobType(list: List<String>): List<String> {
        return list.filter { it != "全部工作" }
    }
}
