/*
 * Carries one meta record as immutable, nullable fields, so any value may be missing; data-class
 * equality compares all thirteen fields.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta

/**
 * Extends BaseMetaEntity, so it can go wherever that base type is expected.
 */
data class CancelInterviewMetaEntity(
    val name: String?,
    val meetingTime: String?,
    val custName: String?,
    val jobName: String?,
    val address: String?,
    val eventStatus: Int?,
    val msgId: Long?,
    val eventId: String?,
    val chatroomId: String?,
    val contactName: String?,
    val contactTel: String?,
    val qaContent: String?,
    val qaUrl: String?,
) : BaseMetaEntity()
