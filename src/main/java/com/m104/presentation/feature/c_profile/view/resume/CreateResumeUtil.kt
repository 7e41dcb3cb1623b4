/*
 * Gives a new resume its default name from how many resumes the user already has: the next
 * number after the existing ones, e.g. 2 existing resumes give "履歷表3".
 */
package com.m104.presentation.feature.c_profile.view.resume

object CreateResumeUtil {

    private const val DEFAULT_RESUME_NAME_PREFIX = "履歷表"

    @JvmStatic
    fun getDefaultResumeName(currentResumeCount: Int): String {
        return DEFAULT_RESUME_NAME_PREFIX + (currentResumeCount + 1)
    }
}
