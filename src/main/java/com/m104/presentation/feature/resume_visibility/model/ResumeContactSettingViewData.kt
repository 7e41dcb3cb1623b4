/*
 * Carries the phone setting's fold state and status for rendering.
 */
package com.m104.presentation.feature.resume_visibility.model

data class ResumeContactSettingViewData(
    val isFold: Boolean,
    val status: ResumeContactSettingStatus
)
