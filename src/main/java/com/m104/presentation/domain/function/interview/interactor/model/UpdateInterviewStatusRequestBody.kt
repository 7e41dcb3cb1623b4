/*
 * Attendance payload for updateInterviewStatus; the reason defaults to null, and the coordinates
 * default to empty strings rather than null.
 */
package com.m104.presentation.domain.function.interview.interactor.model

data class UpdateInterviewStatusRequestBody(
    val isAttended: Boolean,
    val notAttendedReason: InterviewNotAttendedReason? = null,
    val latitude: String? = "",
    val longitude: String? = ""
)
