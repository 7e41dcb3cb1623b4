/*
 * Links each resume section to the string the API uses for it.
 */
package com.m104.presentation.feature.c_profile.domain.model

enum class ResumeContentType(
    val apiValue: String
) {
    NONE(""),
    BASIC("basic"),
    EDU("edu"),
    JOB_EXP("jobExp"),
    JOB_CONDITION("jobCondition"),
    SKILL("skill"),
    CERT("cert"),
    LANGUAGE("language"),
    ACHIEVEMENT("achievement"),
    PORTFOLIO("portfolio"),
    BIO("auto"),
    REFEREE("recommender"),
    CUSTOM("custContent");

    companion object {
        /**
         * Searches the entries in order. Any unmatched string, even one that differs only in case,
         * yields NONE instead of throwing.
         */
        fun getByApiValue(apiValue: String): ResumeContentType {
            return entries.find { it.apiValue == apiValue } ?: NONE
        }
    }
}
