/*
 * Groups the optional inner and outer push styles, read from the INNER_PUSH and OUTER_PUSH keys;
 * either one may be absent and then stays null.
 */
package com.m104.presentation.domain.function.push

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class UiStyleEntity(
    @SerialName("INNER_PUSH") val innerPush:InnerPushEntity? = null,
    @SerialName("OUTER_PUSH") val outerPush:OuterPushEntity? = null
    ) : Parcelable
