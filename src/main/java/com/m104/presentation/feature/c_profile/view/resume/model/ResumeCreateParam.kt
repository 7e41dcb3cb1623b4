/*
 * Bundles, as one parcelable value, the inputs for creating a resume. These are the resume count,
 * the resumes that can be cloned and the selected one, the creation type, a full status, and the
 * short-resume options. Most fields have defaults, so callers can pass only resumeCount,
 * resumeType and status.
 */
package com.m104.presentation.feature.c_profile.view.resume.model

import android.os.Parcelable

import com.m104.presentation.feature.c_profile.domain.model.CreateResumeType
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeCategoryGroupEntry
import com.m104.presentation.feature.c_profile.view.model.ResumeFullStatus
import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class ResumeCreateParam(
    val resumeCount: Int,
    val resumeList: List<ResumeCloneEntity> = listOf(),
    val selectedResume: ResumeCloneEntity = ResumeCloneEntity.default(),
    val resumeType: CreateResumeType,
    val status: ResumeFullStatus,
    val shortResumeParam: ShortResumeParam = ShortResumeParam.default(),
    val resumeListStatus: ArrayList<ResumeListStatus> = arrayListOf(ResumeListStatus.UNKNOWN)
) : Parcelable {

    /**
     * Holds the short-resume options: a tip text, whether they are enabled, and the category
     * groups to offer.
     */
    @Parcelize
    data class ShortResumeParam(
        val shortResumeTypeTip: String,
        val isEnableShortResume: Boolean,
        val shortResumeGroupList: List<ShortResumeCategoryGroupEntry>
    ) : Parcelable {

        companion object {
            /**
             * Empty tip, disabled, and no groups.
             */
            fun default() = ShortResumeParam("", false, listOf())
        }
    }

    companion object {
        /**
         * Zero resumes, an empty resume type, and a NON_FULL status, with every other field left
         * at its default.
         */
        fun default(): ResumeCreateParam {
            return ResumeCreateParam(
                0,
                resumeType = CreateResumeType.EMPTY_RESUME,
                status = ResumeFullStatus.NON_FULL
            )
        }
    }
}
