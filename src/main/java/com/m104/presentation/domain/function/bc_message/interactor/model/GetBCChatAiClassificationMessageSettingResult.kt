/*
 * Wraps whether AI message classification is enabled as a use case result.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

import com.m104.presentation.model.UseCaseResult

class GetBCChatAiClassificationMessageSettingResult : UseCaseResult<GetBCChatAiClassificationMessageSettingResult.Data>() {
    data class Data(
        val isEnable : Boolean
    )
}
