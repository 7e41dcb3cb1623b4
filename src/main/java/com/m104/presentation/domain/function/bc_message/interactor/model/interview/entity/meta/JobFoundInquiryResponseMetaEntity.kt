/*
 * Holds only a nullable check value, the response counterpart of JobFoundInquiryMetaEntity.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta

data class JobFoundInquiryResponseMetaEntity(
    val check: Int?
)
