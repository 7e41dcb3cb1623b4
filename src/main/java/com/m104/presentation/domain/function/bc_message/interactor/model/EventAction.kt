/*
 * Carries one event action parsed by Gson, with each property bound to its JSON key.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON leave their properties null.
 */
data class EventAction(
    @SerializedName("msgId") val messsageId: Long? = null,
    @SerializedName("eventType") val eventType: Int? = null,
    @SerializedName("eventId") val eventId: String? = null,
    @SerializedName("eventStatus") val eventStatus: Int? = null,
)
