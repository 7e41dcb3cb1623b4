/*
 * Enumerates four spotlight-tip kinds; each constant carries only its name and ordinal.
 */
package com.m104.presentation.feature.detail.model

enum class JobPageSpotlightTipType {
    ACTIVE_RECRUITMENT_DESCRIPTION,
    COMPANY_HANDLING_DESCRIPTION,
    COMPANY_CONTACT_DESCRIPTION,
    JOB_FOLLOW_DESCRIPTION,
}
