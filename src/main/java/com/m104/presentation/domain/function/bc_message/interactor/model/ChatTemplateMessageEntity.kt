/*
 * Gson-mapped message template read from upper-case JSON keys. It implements BaseModel's id
 * contract and Serializable, and all three fields may be null.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

import com.google.gson.annotations.SerializedName
import com.m104.presentation.model.base.BaseModel
import java.io.Serializable

data class ChatTemplateMessageEntity(
    @SerializedName("TEMPLATE_ID")
    val templateId: String? = null,

    @SerializedName("TEMPLATE_TYPE")
    val templateType: String? = null,

    @SerializedName("TEMPLATE_MESSAGE")
    val templateMessage: String? = null
) : BaseModel, Serializable {
    /**
     * A null templateId becomes an empty string, so getId never returns null.
     */
    override fun getId() = templateId ?: ""
}
