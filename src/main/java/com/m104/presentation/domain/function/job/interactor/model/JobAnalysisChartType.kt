/*
 * Maps analysis chart categories between their API string and a title string resource, and fixes
 * the order in which the charts are listed.
 */
package com.m104.presentation.domain.function.job.interactor.model

import androidx.annotation.StringRes
import com.m104.presentation.R

enum class JobAnalysisChartType(
    val apiValue: String,
    @StringRes val titleRes: Int,
) {
    UNDEFINED("", 0),
    EDU("edu", R.string.academy),
    EXP("exp", R.string.job_tenure),
    LANGUAGE("language", R.string.language_ability),
    MAJOR("major", R.string.department),
    SKILL("skill", R.string.tool),
    CERT("cert", R.string.certificate),
    ;

    companion object {
        fun getFromApiValue(apiValue: String): JobAnalysisChartType {
            // Unmatched strings return UNDEFINED, so callers never get null.
            return entries.find { it.apiValue == apiValue } ?: UNDEFINED
        }

        /**
         * Leaves out UNDEFINED and builds a new list on each read.
         */
        val orderList: List<JobAnalysisChartType>
            get() = listOf(EXP, SKILL, CERT, LANGUAGE, EDU, MAJOR)
    }
}
