/*
 * System-message meta of the assistant's no-show report: the company name, the meeting time the
 * user missed, and the report page url with the form fields to post to it.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta

data class NoShowReportMetaEntity(
    val custName: String? = null,
    val meetingTime: String = "",
    val url: String = "",
    val form: Map<String, String>? = null,
) : BaseMetaEntity()
