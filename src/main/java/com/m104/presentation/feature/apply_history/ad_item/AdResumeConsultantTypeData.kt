/*
 * Carries a consultant ad's title, body and button label, which Gson fills from the same-named
 * JSON keys.
 */
package com.m104.presentation.feature.apply_history.ad_item

import com.google.gson.annotations.SerializedName

data class AdResumeConsultantTypeData constructor(
        @SerializedName("title")
        val title: String,
        @SerializedName("content")
        val content: String,
        @SerializedName("buttonTitle")
        val buttonTitle: String
)
