/*
 * Bundles every section of a short resume into one immutable, serializable value. Its constructor
 * defaults let an empty detail be built with no arguments, and two helpers answer flag questions
 * by string membership in the feature and tags lists.
 */
package com.m104.presentation.feature.c_profile.domain.model

import java.io.Serializable

data class ShortResumeDetail(
    @JvmField val resumeInfo: ShortResumeInfoEntry = ShortResumeInfoEntry(),
    @JvmField val profile: ShortResumeProfileEntity = ShortResumeProfileEntity(),
    @JvmField val eduList: List<ShortResumeEducationEntity> = emptyList(),
    @JvmField val jobsMaxAllowed: Int = DEFAULT_JOBS_MAX_ALLOWED,
    @JvmField val jobs: List<ShortResumeJobExperienceEntity> = emptyList(),
    @JvmField val jobRequirement: ShortResumeJobRequirementEntity = ShortResumeJobRequirementEntity(),
    @JvmField val layout: ShortResumeLayoutEntity = ShortResumeLayoutEntity(),
    @JvmField val feature: List<String> = emptyList(),
    val tags: List<String> = emptyList()
) : Serializable {

    companion object {
        /**
         * Used as the value of jobsMaxAllowed when the constructor is given none.
         */
        const val DEFAULT_JOBS_MAX_ALLOWED = 8
        private const val TAG_HINT_FILL_WORK_SHIFT = "HINT_FILL_WORK_SHIFT"
    }

    /**
     * True only when the feature list holds this exact string, so matching is case-sensitive and
     * an empty list gives false.
     */
    val isUseShortCategory: Boolean get() = feature.contains("USE_SHORT_CATEGORY")

    fun hasFillWorkShiftHintTag(): Boolean = tags.contains(TAG_HINT_FILL_WORK_SHIFT)

}
