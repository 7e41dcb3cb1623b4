/*
 * Update payload for a message event; type defaults to the interview-inquiry value.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

data class AssistantEventUpdateData(
    val msgId: String,
    val systemMeta: String,
    val type: Int = ChatType.INTERVIEW_EVENT_INQUIRY.value,
    val eventStatus: Int
)
