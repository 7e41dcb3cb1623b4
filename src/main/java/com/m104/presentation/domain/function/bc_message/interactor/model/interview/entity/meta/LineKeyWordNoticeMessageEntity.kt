package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta

/**
 * Line關鍵字詢問顯示
 */
class LineKeyWordNoticeMessageEntity : BaseMetaEntity()
