/*
 * Models an in-app push payload that decodes from JSON and can pass between Android components as
 * a Parcelable.
 */
package com.m104.presentation.domain.function.push

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any key still decodes.
 */
@Parcelize
@Serializable
data class AppInnerPushEntity(
    @SerialName("TYPE") val type: String? = null,
    @SerialName("DATA") val data: DataEntity? = null,
    @SerialName("MESSAGE") val message: String? = null,
    @SerialName("PUSHOPENURL") val pushOpenUrl: String? = null,
    @SerialName("UI_STYLE") val uiStyle: UiStyleEntity? = null
) : Parcelable
