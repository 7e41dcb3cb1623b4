package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta

/**
 * 找到工作的詢問 AnswerCard 的 meta
 */
data class JobFoundInquiryMetaEntity(
    val name: String?,
    val check: Int?,
    val topContent: String?
)
