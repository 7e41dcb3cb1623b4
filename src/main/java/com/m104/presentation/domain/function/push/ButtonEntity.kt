/*
 * Models a push button's text and redirect value, read from upper-case JSON keys; both default to
 * null.
 */
package com.m104.presentation.domain.function.push

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ButtonEntity(
    @SerialName("TEXT") val text: String? = null,
    @SerialName("REDIRECT_AD") val redirectAd: String? = null
) : Parcelable
