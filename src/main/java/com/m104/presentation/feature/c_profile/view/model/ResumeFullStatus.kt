/*
 * Works out whether a user has reached the limits on normal and short resumes by counting resumes
 * of each type. The count can come from create-resume data or from a resume list. Both factories
 * apply the same rules, and types other than NORMAL and SHORT are never counted.
 */
package com.m104.presentation.feature.c_profile.view.model

import com.m104.presentation.domain.function.user.interactor.model.Resume
import com.m104.presentation.feature.c_profile.domain.model.GetCreateResumeData
import com.m104.presentation.model.ResumeType

enum class ResumeFullStatus {
    NON_FULL, // 普通履歷和短履都未到上限
    RESUME_FULL, // 普通履歷到達上限
    SHORT_RESUME_FULL, // 短履到達上限
    ALL_FULL; // 普通履歷和短履都到達上限

    fun canAddResume() = this == NON_FULL || this == SHORT_RESUME_FULL

    fun canAddShortResume() = this == NON_FULL || this == RESUME_FULL

    companion object {
        // 普通履歷最多六本
        const val MAX_RESUME_COUNT = 6
        // 短履最多一本
        const val MAX_SHORT_RESUME_COUNT = 1

        fun getFromGetCreateResumeData(createResumeData: GetCreateResumeData): ResumeFullStatus {
            // The counts come from the entries of cloneList in the create-resume data.
            val cloneList = createResumeData.cloneList
            val resumeCount = cloneList.count {
                ResumeType.NORMAL == it.resumeType
            }

            val shortResumeCount = cloneList.count {
                ResumeType.SHORT == it.resumeType
            }

            // ALL_FULL must be checked first, or the single-limit branches would catch it. For
            // example, 6 normal and 1 short gives ALL_FULL. 6 normal and 0 short gives
            // RESUME_FULL, for which canAddResume is false and canAddShortResume is true.
            return when {
                resumeCount == MAX_RESUME_COUNT && shortResumeCount == MAX_SHORT_RESUME_COUNT -> ResumeFullStatus.ALL_FULL
                resumeCount == MAX_RESUME_COUNT -> ResumeFullStatus.RESUME_FULL
                shortResumeCount == MAX_SHORT_RESUME_COUNT -> ResumeFullStatus.SHORT_RESUME_FULL
                else -> ResumeFullStatus.NON_FULL
            }
        }

        fun getFromResumeList(resumeList: List<Resume>): ResumeFullStatus {
            val resumeCount = resumeList.count {
                ResumeType.NORMAL == it.resumeType
            }

            val shortResumeCount = resumeList.count {
                ResumeType.SHORT == it.resumeType
            }

            return when {
                resumeCount == MAX_RESUME_COUNT && shortResumeCount == MAX_SHORT_RESUME_COUNT -> ResumeFullStatus.ALL_FULL
                resumeCount == MAX_RESUME_COUNT -> ResumeFullStatus.RESUME_FULL
                shortResumeCount == MAX_SHORT_RESUME_COUNT -> ResumeFullStatus.SHORT_RESUME_FULL
                else -> ResumeFullStatus.NON_FULL
            }
        }
    }
}
