/*
 * Gson model of the resume entry's title and subtitle, both defaulting to empty strings.
 */
package com.m104.presentation.feature.my_profile.options

import com.google.gson.annotations.SerializedName

data class MyProfileResumeRemoteData(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("subTitle")
    val subTitle: String = ""
)
