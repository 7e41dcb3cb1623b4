/*
 * Holds a redirect URL that Gson reads from the JSON key "to".
 */
package com.m104.presentation.feature.webview

import com.google.gson.annotations.SerializedName

data class WebJsDataEntity (
    @SerializedName("to")
    val redirectUrl: String
)
