/*
 * Payload for updateAssistantInterviewStatus: attendance by event id, with an optional absence
 * reason and coordinates that default to empty strings.
 */
package com.m104.presentation.domain.function.interview.interactor.model

data class UpdateAssistantInterviewStatusRequestBody(
    val eventId: String,
    val isAttended: Boolean,
    val notAttendedReason: InterviewNotAttendedReason? = null,
    val latitude: String? = "",
    val longitude: String? = ""
)
