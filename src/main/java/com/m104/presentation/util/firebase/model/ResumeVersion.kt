/*
 * Carries the short resume version number and its link, with matching Gson and
 * kotlinx.serialization names so either library reads the same JSON fields; kotlinx.serialization
 * falls back to the declared defaults when a field is missing.
 */
package com.m104.presentation.util.firebase.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResumeVersion(
    @SerializedName("short_resume_version")
    @SerialName("short_resume_version")
    var shortResumeVersion: Long = 0,
    @SerializedName("short_resume_link")
    @SerialName("short_resume_link")
    var shortResumeLink: String = ""
)
