/*
 * Carries a five-field meta record, all nullable and immutable; interviewCount is held as a
 * String, not a number.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta

data class InterviewListMetaEntity(
    val name: String?,
    val meetingTime: String?,
    val interviewCount: String?,
    val qaContent: String?,
    val qaUrl: String?,
) : BaseMetaEntity()
