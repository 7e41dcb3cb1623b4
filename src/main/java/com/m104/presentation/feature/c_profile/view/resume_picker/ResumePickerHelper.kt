/*
 * Builds the Intent that opens ResumePickerActivity and turns the Intent that comes back into a
 * ResumePickerResultData. Callers launch with getResumePickerIntent, then pass the returned data
 * Intent to parseResumePickerResult. The parser never fails on missing extras; it falls back to
 * empty values instead.
 */
package com.m104.presentation.feature.c_profile.view.resume_picker

import android.content.Context
import android.content.Intent

import androidx.core.content.IntentCompat

import com.m104.presentation.feature.resume.resume_picker.ResumePickerActivity
import com.m104.presentation.model.ResumeCloneEntry

object ResumePickerHelper {

    private const val KEY_RESUME_NO = "resume_no"
    private const val KEY_RESUME_NAME = "resume_name"
    private const val KEY_RESUME_POSTFIX_EXPRESSION = "resume_postfix_expression"
    private const val KEY_SELECTED_JOB_CAT_LIST = "selected_job_cat_list"

    fun getResumePickerIntent(
        context: Context,
        resumeList: List<ResumeCloneEntry> = emptyList(),
        selectedResumeId: String = ""
    ): Intent {
        // A non-empty list is copied into an ArrayList and sent with the preselected id. An empty
        // list, the default, takes the other launch form with delegateResponse = true and ignores
        // selectedResumeId.
        val launchIntent = if (resumeList.isNotEmpty()) {
            ResumePickerActivity.getLaunchIntent(
                context,
                ArrayList(resumeList),
                selectedResumeId
            )
        } else {
            ResumePickerActivity.getLaunchIntent(
                context, true
            )
        }
        // The non-null assertion turns a null from getLaunchIntent into a NullPointerException
        // here rather than at the caller.
        return launchIntent!!
    }

    @Suppress("UNCHECKED_CAST")
    fun parseResumePickerResult(data: Intent): ResumePickerResultData {
        val resumeNo = data.getStringExtra(KEY_RESUME_NO).orEmpty()
        val resumeName = data.getStringExtra(KEY_RESUME_NAME).orEmpty()
        val resumePostfixExpression = data.getStringExtra(KEY_RESUME_POSTFIX_EXPRESSION).orEmpty()
        // The cast only checks that the extra is a List, not its element type. An absent extra or
        // one that is not an ArrayList gives an empty list.
        val selectedJobCatList = IntentCompat.getSerializableExtra(
            data,
            KEY_SELECTED_JOB_CAT_LIST,
            ArrayList::class.java
        ) as? List<String> ?: emptyList()
        return ResumePickerResultData(
            resumeNo = resumeNo,
            resumeName = resumeName,
            resumePostfixExpression = resumePostfixExpression,
            selectedJobCatList = selectedJobCatList
        )
    }
}
