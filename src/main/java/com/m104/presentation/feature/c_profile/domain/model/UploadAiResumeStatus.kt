/*
 * Maps a status string from an API response onto one of three upload states.
 */
package com.m104.presentation.feature.c_profile.domain.model

import kotlin.jvm.JvmStatic

enum class UploadAiResumeStatus {
    COMPLETED,
    PROCESSING,
    FAILED;

    companion object {
        private const val API_VALUE_COMPLETED = "completed"
        private const val API_VALUE_PROCESSING = "processing"
        private const val API_VALUE_FAILED = "failed"

        @JvmStatic
        fun getByApiValue(apiValue: String): UploadAiResumeStatus {
            // Matching is exact and case-sensitive. Any string not listed falls back to FAILED, so
            // "Completed" with a capital letter, or a new server value, is read as a failure.
            return when (apiValue) {
                API_VALUE_COMPLETED -> COMPLETED
                API_VALUE_PROCESSING -> PROCESSING
                API_VALUE_FAILED -> FAILED
                else -> FAILED
            }
        }
    }
}
