/*
 * Holds the title, content and quota counts shown for an AI resume upload, plus an all-blank
 * default.
 */
package com.m104.presentation.feature.c_profile.domain.model

import kotlin.jvm.JvmStatic

data class UploadAiResumeFileInfo(
    val title: String,
    val content: String,
    val usedQuota: Int,
    val limitQuota: Int,
    val quotaDescription: String
) {
    companion object {
        /**
         * The getter builds a new instance on every read, so callers never share one default
         * object.
         */
        @JvmStatic
        val emptyData: UploadAiResumeFileInfo
            get() = UploadAiResumeFileInfo(
                title = "",
                content = "",
                usedQuota = 0,
                limitQuota = 0,
                quotaDescription = ""
            )
    }
}
