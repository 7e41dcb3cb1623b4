/*
 * Describes a paged use-case result of reply template messages. Gson maps each one from upper-case
 * JSON keys, and each is Java-serializable.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

import com.google.gson.annotations.SerializedName
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.UseCaseResult
import com.m104.presentation.model.base.BaseModel
import java.io.Serializable

class GetReplyTemplateMessagesResult : UseCaseResult<PaginationResult<GetReplyTemplateMessagesResult.Data>>() {
    data class Data(
        @SerializedName("TEMPLATE_ID")
        var templateId: String? = null,
        @SerializedName("TEMPLATE_TYPE")
        var templateType: String? = null,
        @SerializedName("TEMPLATE_MESSAGE")
        var templateMessage: String? = null,
    ) : BaseModel, Serializable {
        /**
         * Falls back to an empty string when templateId is null, so id is never null.
         */
        override fun getId(): String =
            templateId.orEmpty()
    }
}
