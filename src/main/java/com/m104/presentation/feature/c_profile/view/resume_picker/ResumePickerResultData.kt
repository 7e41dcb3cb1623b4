/*
 * Holds the four values read from a resume picker result. default() gives the all-empty instance,
 * the same values parseResumePickerResult produces from an Intent carrying none of its extras.
 */
package com.m104.presentation.feature.c_profile.view.resume_picker

data class ResumePickerResultData(
    val resumeNo: String,
    val resumeName: String,
    val resumePostfixExpression: String,
    val selectedJobCatList: List<String>,
) {

    companion object {
        fun default(): ResumePickerResultData {
            return ResumePickerResultData(
                resumeNo = "",
                resumeName = "",
                resumePostfixExpression = "",
                selectedJobCatList = emptyList()
            )
        }
    }
}
