/*
 * The job-list tags the API sends with a job (as a list of strings) that change how the job's row
 * is shown: focus ads, editor's-choice ads, priority ads, urgent-hiring ads and jobs picked by the
 * matching service. Tags the app does not know are dropped.
 */
package com.m104.presentation.model

enum class JobTag(val apiValue: String) {
    FOCUS_AD("FOCUS_AD"),
    EDITOR_CHOICE_AD("EDITOR_CHOICE_AD"),
    PRIORITY_AD("PRIORITY_AD"),
    URGENT_JOB_AD("URGENT_JOB_AD"),
    MATCH_SMAIL_JOB("MATCH_SMAIL_JOB");

    companion object {
        /**
         * Keeps the known tags in list order, e.g. ["PRIORITY_AD", "NORMAL_PR"] gives [PRIORITY_AD].
         */
        fun getFromApiString(apiValues: List<String>): List<JobTag> {
            return apiValues.mapNotNull { value -> entries.firstOrNull { it.apiValue == value } }
        }
    }
}
