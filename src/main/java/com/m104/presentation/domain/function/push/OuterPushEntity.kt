/*
 * Holds an outer push's content and ad redirect, decoded from JSON and carried between Android
 * components as a Parcelable.
 */
package com.m104.presentation.domain.function.push

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a payload missing either key still decodes.
 */
@Parcelize
@Serializable
data class OuterPushEntity(
    @SerialName("CONTENT") val content:String? = null,
    @SerialName("REDIRECT_AD") val redirectAd:String? = null
) : Parcelable
