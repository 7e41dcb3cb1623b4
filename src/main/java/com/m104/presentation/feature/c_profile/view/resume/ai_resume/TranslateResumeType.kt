/*
 * Lists the translation choices, each with its API value and display string.
 */
package com.m104.presentation.feature.c_profile.view.resume.ai_resume

import com.m104.presentation.R

enum class TranslateResumeType(val apiValue: String, val titleRes: Int) {
    CHINESE("zh_TW", R.string.chinese),
    ENGLISH("en_US", R.string.english)
}
