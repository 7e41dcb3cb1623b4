/*
 * Gson model of the career entry's title and subtitle, both defaulting to empty strings.
 */
package com.m104.presentation.feature.my_profile.options

import com.google.gson.annotations.SerializedName

data class CareerRemoteData(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("subTitle")
    val subTitle: String = ""
)
