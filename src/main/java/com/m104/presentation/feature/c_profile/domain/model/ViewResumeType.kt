/*
 * Lists the resume kinds a user can view, each with a fixed label used for logging.
 */
package com.m104.presentation.feature.c_profile.domain.model

enum class ViewResumeType(val logValue: String) {
    NORMAL("一般履歷"),
    SHORT("簡歷"),
    AI("AI掃描履歷")
}
