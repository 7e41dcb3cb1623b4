/*
 * Specializes UseCaseResult to carry a MessageIdEntity, adding no members of its own.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

import com.m104.presentation.model.UseCaseResult

class MessageIdResult : UseCaseResult<MessageIdEntity>()
