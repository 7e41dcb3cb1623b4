/*
 * Holds the job-fitness card's title and description, which Gson fills from the remote config
 * JSON keys of the same names.
 */
package com.m104.presentation.feature.detail.model

import com.google.gson.annotations.SerializedName

data class FitnessModel(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String
)
