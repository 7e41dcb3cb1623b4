/*
 * Maps page identifiers from the API to resume pages the director can open, with UNDEFINED as the
 * fallback.
 */
package com.m104.presentation.feature.c_profile.view.director

/*
 * 履歷頁面引導的跳轉種類
 * */
enum class ResumePageDirectType(val value: String) {
    UNDEFINED(""),
    RESUME_DETAIL("resumeFront"),
    PROFILE("resumeProfile"),
    EDUCATION("resumeEducation"),
    EXPERIENCE("resumeExperience"),
    CONDITION("resumeCondition"),
    SKILL("resumeSkill"),
    LANGUAGE("resumeLanguage"),
    CERTIFICATION("resumeCertification"),
    PROJECT("resumeProject"),
    PORTFOLIO("resumePortfolio"),
    REFERRER("resumeReferrer"),
    AUTOBIOGRAPHY("resumeAutobiography")

    ;

    companion object {
        /**
         * Scans values() for an exact, case-sensitive match on value. Any string with no match,
         * such as "resumeFoo", returns UNDEFINED instead of throwing.
         */
        @JvmStatic
        fun getFromApiValue(value: String) : ResumePageDirectType {

            return values().firstOrNull {
                    value == it.value
                } ?: UNDEFINED
        }
    }
}
