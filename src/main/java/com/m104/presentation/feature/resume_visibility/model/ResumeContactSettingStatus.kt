/*
 * Maps the resume contact visibility setting to and from its API string.
 */
package com.m104.presentation.feature.resume_visibility.model

import kotlin.jvm.JvmStatic

enum class ResumeContactSettingStatus(val apiValue: String) {
    UNSUPPORTED(""),
    ON("public"),
    SEMI_ON("private");

    companion object {

        @JvmStatic
        fun getByApiValue(apiValue: String) = ResumeContactSettingStatus.values().find {
            it.apiValue == apiValue
        } ?: UNSUPPORTED
    }
}
