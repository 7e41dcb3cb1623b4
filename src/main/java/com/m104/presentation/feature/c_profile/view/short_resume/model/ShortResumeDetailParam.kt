/*
 * Carries a resume number plus optional name, job category numbers, removability and list
 * statuses; omitted fields fall back to the defaults below.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.model

import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus

data class ShortResumeDetailParam(
    val resumeNo: String,
    val resumeName: String = "",
    val jobCatNoList: ArrayList<Long>? = ArrayList(),
    val isCanRemove: Boolean = true,
    val resumeListStatus: ArrayList<ResumeListStatus> = arrayListOf(ResumeListStatus.UNKNOWN)
) {
    companion object {
        @JvmStatic
        fun createBasic(resumeNo: String, isCanRemove: Boolean = true) =
            ShortResumeDetailParam(
                resumeNo = resumeNo,
                isCanRemove = isCanRemove
            )
    }
}
