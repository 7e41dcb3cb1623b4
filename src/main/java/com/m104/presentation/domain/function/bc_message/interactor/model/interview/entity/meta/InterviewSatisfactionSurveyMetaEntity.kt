/*
 * Mutable record: every field, including the nullable String-to-String form map, can be
 * reassigned, which changes its data-class equality and hash.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta

data class InterviewSatisfactionSurveyMetaEntity(
    var custName: String?,
    var jobName: String?,
    var meetingTime: String?,
    var url: String?,
    var form: Map<String, String>?) {
}
