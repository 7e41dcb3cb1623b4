/*
 * Immutable record of nullable fields; unlike the other meta records it does not extend
 * BaseMetaEntity, and check holds a nullable Double.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta

data class InterviewSatisfactionInviteMetaEntity(
    val name: String?,
    val meetingTime: String?,
    val custName: String?,
    val custNo: String?,
    val jobName: String?,
    val jobNo: String?,
    val check: Double?,
    val eventId: String?,
)
