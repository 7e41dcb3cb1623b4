/*
 * System-message meta of a message sent from a reply template: the prefix shown (greyed) before
 * the message text.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta

data class TemplateMetaEntity(
    val prefix: String = "",
) : BaseMetaEntity()
