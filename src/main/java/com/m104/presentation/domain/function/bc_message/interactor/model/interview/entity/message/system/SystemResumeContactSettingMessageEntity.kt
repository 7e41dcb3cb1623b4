package com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.system

import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.SystemMessageEntity

/**
 * 沒有內容的系統訊息，只用來標示這種訊息類型
 */
class SystemResumeContactSettingMessageEntity :
    SystemMessageEntity<Unit>()
