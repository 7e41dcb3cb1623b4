/*
 * Turns API job tag strings into a recruitment enthusiasm level with a display string, falling
 * back to NONE when nothing matches.
 */
package com.m104.presentation.domain.model.job

import androidx.annotation.StringRes
import com.m104.presentation.R

enum class RecruitmentEnthusiasm(val apiValue: String, @StringRes val stringRes: Int) {

    NONE("", R.string.empty),
    ACTIVE("NORMAL_PR", R.string.job_bact_positive_active),
    VERY_ACTIVE("VERY_HIGH_PR", R.string.job_bact_positive_very_active),
    EXTREMELY_ACTIVE("SUPER_HIGH_PR", R.string.job_bact_positive_extremely_active);

    companion object {
        fun getByJobTags(jobTags: List<String>): RecruitmentEnthusiasm {
            val enthusiasmMap = entries.associateBy { it.apiValue }
            // The first tag in list order that matches an apiValue wins, so ["X", "VERY_HIGH_PR",
            // "NORMAL_PR"] gives VERY_ACTIVE, and an empty list gives NONE.
            return jobTags.firstNotNullOfOrNull { tag ->
                enthusiasmMap[tag]
            } ?: NONE
        }

        fun getByJobTag(jobTag: String): RecruitmentEnthusiasm {
            val enthusiasmMap = entries.associateBy { it.apiValue }
            return enthusiasmMap[jobTag] ?: NONE
        }
    }
}
