/*
 * Lists the resume page kinds; most sections appear twice, once plain and once with an _ENTRY
 * suffix, alongside UNDEFINED.
 */
package com.m104.presentation.feature.c_profile.domain.model

enum class ResumePageType {
    UNDEFINED,
    PROFILE,
    EDU,
    EDU_ENTRY,
    EXP,
    EXP_ENTRY,
    JOB_CONDITION,
    SKILL,
    SKILL_ENTRY,
    CERT_ENTRY,
    AUTOBIOGRAPHY,
    PORTFOLIO,
    PORTFOLIO_ENTRY,
    ACHIEVEMENT,
    ACHIEVEMENT_ENTRY,
    REFEREE,
    REFEREE_ENTRY,
    CUSTOM,
    CUSTOM_ENTRY,
    LANGUAGE,
    LANGUAGE_ENTRY,
    DIALECT_ENTRY
}
