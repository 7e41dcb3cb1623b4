/*
 * Pairs a domain message with its UI option entity so both travel together.
 */
package com.m104.presentation.feature.notify_user.realtime.model

import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity

data class UIMessageEntity(
    val message: BaseMessageEntity,
    val option: UIMessageOptionEntity
)
