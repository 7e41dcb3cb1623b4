/*
 * Maps a resume visibility setting between its numeric and string API forms and the string
 * resources for its title and description.
 */
package com.m104.presentation.domain.function.user.interactor.model

import com.m104.presentation.R

enum class ResumeOpenStatus(
    val apiValue: Int,
    val apiString: String,
    val title: Int,
    val desc: Int
) {

    OPEN(
        2,
        "ON",
        R.string.txt_resume_visibility_setting_open,
        R.string.txt_resume_visibility_setting_open_desc
    ),
    CLOSE(
        1,
        "OFF",
        R.string.txt_resume_visibility_setting_close,
        R.string.txt_resume_visibility_setting_close_desc
    );

    companion object {
        /**
         * Both lookups fall back to OPEN when nothing matches, so apiValue 0 or apiString "off"
         * yields OPEN because string matching is case-sensitive.
         */
        @JvmStatic
        fun getFromApiValue(apiValue: Int): ResumeOpenStatus {
            return values().firstOrNull { it.apiValue == apiValue } ?: OPEN
        }

        @JvmStatic
        fun getFromApiString(apiString: String): ResumeOpenStatus {
            return values().firstOrNull { it.apiString == apiString } ?: OPEN
        }
    }
}
