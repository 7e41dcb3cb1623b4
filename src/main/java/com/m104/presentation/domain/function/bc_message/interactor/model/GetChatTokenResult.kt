/*
 * Wraps a mutable list of chat tokens as a use-case result, starting empty.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

import com.m104.presentation.model.UseCaseResult

class GetChatTokenResult: UseCaseResult<GetChatTokenResult.Data>() {
    class Data {
        var tokenList: MutableList<ChatTokenEntity> = mutableListOf()
    }
}
