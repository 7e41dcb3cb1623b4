/*
 * Gson-mapped pair of strings read from the content and button JSON keys.
 */
package com.m104.presentation.feature.c_profile.domain.model

import com.google.gson.annotations.SerializedName

data class FillWorkShiftData(
    @SerializedName("content")
    val content: String,
    @SerializedName("button")
    val button: String,
)
