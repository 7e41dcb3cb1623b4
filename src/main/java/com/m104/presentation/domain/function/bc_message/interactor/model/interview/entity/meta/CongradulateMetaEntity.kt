/*
 * System-message meta of the congratulation on an accepted offer: the job and company, the place
 * and onboarding time, the contact person and phone, and the job's url. The screen turns it into a
 * calendar entry.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta

data class CongradulateMetaEntity(
    val jobName: String? = null,
    val custName: String? = null,
    val address: String? = null,
    val onBoardTime: String? = null,
    val contactName: String? = null,
    val contactTel: String? = null,
    val jobUrl: String = "",
) : BaseMetaEntity()
