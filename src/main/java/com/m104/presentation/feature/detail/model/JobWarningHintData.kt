/*
 * Holds a hint text and its keywords, mapped by Gson; duplicate keywords in the JSON list collapse
 * because they are read into a set.
 */
package com.m104.presentation.feature.detail.model

import com.google.gson.annotations.SerializedName

data class JobWarningHintData(
    @SerializedName("content")
    val hint: String,
    @SerializedName("keywordList")
    val keywordSet: Set<String>,
)
