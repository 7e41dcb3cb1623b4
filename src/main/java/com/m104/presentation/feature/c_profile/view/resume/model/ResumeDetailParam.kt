/*
 * Carries the arguments for opening a resume detail: the resume number, its type, whether it can
 * be deleted, and a status list that falls back to a single UNKNOWN entry.
 */
package com.m104.presentation.feature.c_profile.view.resume.model

import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus
import com.m104.presentation.model.ResumeType

data class ResumeDetailParam(
    val resumeNo: String,
    val resumeType: ResumeType,
    val canBeDeleted: Boolean,
    val resumeListStatus: ArrayList<ResumeListStatus> = arrayListOf(ResumeListStatus.UNKNOWN)
) {
    companion object {
        /**
         * 以預設的履歷狀態 (UNKNOWN) 建立 [ResumeDetailParam]
         */
        @JvmStatic
        fun createBasic(resumeNo: String, resumeType: ResumeType, canBeDeleted: Boolean) =
            ResumeDetailParam(resumeNo, resumeType, canBeDeleted)
    }
}
