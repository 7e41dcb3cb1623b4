/*
 * Turns numeric profile codes for job status, disability type and disability tool into localized
 * strings from resources. Any code it does not know gives an empty string, so callers can show or
 * join the result without a null check.
 */
package com.m104.presentation.feature.c_profile.view.profile

import android.content.Context
import com.m104.presentation.R

object DisabledUtil {

    /**
     * Codes 4 and 5 are not mapped, so they give an empty string like any other unknown code.
     */
    fun getJobStatus(context: Context, id: Int): String {
        return when (id) {
            1 -> context.getString(R.string.job_status_foreigner)
            2 -> context.getString(R.string.job_status_native)
            3 -> context.getString(R.string.job_status_faminine)
            6 -> context.getString(R.string.job_status_overseas_chinese_students)
            7 -> context.getString(R.string.job_status_new_immigrants)
            else -> ""
        }
    }

    fun getDisabledType(context: Context, id: Int): String {
        return when (id) {
            1 -> context.getString(R.string.disabled_type_vision)
            2 -> context.getString(R.string.disabled_type_hearing)
            3 -> context.getString(R.string.disabled_type_autism)
            4 -> context.getString(R.string.disabled_type_mental)
            5 -> context.getString(R.string.disabled_type_physical_disorder_upper)
            6 -> context.getString(R.string.disabled_type_physical_disorder_bottom)
            7 -> context.getString(R.string.disabled_type_physical_disorder_body)
            8 -> context.getString(R.string.disabled_type_voice_lang)
            9 -> context.getString(R.string.disabled_type_facial)
            10 -> context.getString(R.string.disabled_type_others)
            else -> ""
        }
    }

    /**
     * Uses the same IDs 1 to 3 and the same string resources as the checkboxes in
     * DisabledToolActivity, so a stored tool ID shows the same label the user picked.
     */
    fun getDisabledTool(context: Context, id: Int): String {
        return when (id) {
            1 -> context.getString(R.string.disabled_tool_01)
            2 -> context.getString(R.string.disabled_tool_02)
            3 -> context.getString(R.string.disabled_tool_03)
            else -> ""
        }
    }
}
