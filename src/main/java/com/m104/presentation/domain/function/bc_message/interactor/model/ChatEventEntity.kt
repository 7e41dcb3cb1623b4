/*
 * Gson-mapped chat event: JSON "title" fills name and "action" fills action, each null when
 * absent.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

import com.google.gson.annotations.SerializedName

data class ChatEventEntity(
    @SerializedName("title")
    val name: String? = null,
    @SerializedName("action")
    val action: EventAction? = null
)
