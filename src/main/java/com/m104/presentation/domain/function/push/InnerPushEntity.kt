/*
 * Describes a message with icon, title, body and buttons, decoded from uppercase JSON keys.
 */
package com.m104.presentation.domain.function.push

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ButtonEntity must also be serializable and parcelable for this to compile.
 */
@Parcelize
@Serializable
data class InnerPushEntity(
    @SerialName("ICON")
    val iconUrl: String? = null,
    @SerialName("TITLE")
    val title: String? = null,
    @SerialName("CONTENT")
    val content: String? = null,
    @SerialName("BUTTONS")
    val buttons: List<ButtonEntity>? = null,
) : Parcelable
