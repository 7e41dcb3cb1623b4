/*
 * Wraps a chat's image list; images stays null until assigned, which differs from an empty list.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

import com.m104.presentation.model.UseCaseResult

class GetBCChatImageListResult : UseCaseResult<GetBCChatImageListResult.Data>() {
    class Data {
        var images: List<ChatImageItem>? = null
    }
}
