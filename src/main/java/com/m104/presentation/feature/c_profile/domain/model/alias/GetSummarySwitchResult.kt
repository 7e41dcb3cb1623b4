/*
 * Holds on/off switches and descriptions for five summary items, and turns a list of numeric item
 * codes into a comma-joined string of localized titles. The enum links each code to a string
 * resource. A lookup map built once from the enum drives the conversion, so the text needs only a
 * Context and the code list.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import android.content.Context
import com.m104.presentation.R
import com.m104.presentation.model.UseCaseResult
import kotlin.jvm.JvmStatic

class GetSummarySwitchResult : UseCaseResult<GetSummarySwitchResult.Data>() {

    /**
     * Every switch starts off and every description starts empty until assigned.
     */
    class Data {
        var isExperienceSeniorityOn = false
        var isRecentJobOn = false
        var isDemandJobOn = false
        var isHighestEducationOn = false
        var isResidentialAreaOn = false

        var experienceSeniorityDescription: String = ""
        var recentJobDescription: String = ""
        var demandJobDescription: String = ""
        var highestEducationDescription: String = ""
        var residentialAreaDescription: String = ""
    }

    /**
     * type is the numeric code expected in typeList, and textRes is the string resource holding
     * that item's title.
     */
    enum class SummaryType(val type: Int, val textRes: Int) {
        EXPERIENCE_SENIORITY(1, R.string.cp_msg_summary_experience_seniority_title_text),
        RECENT_JOB(2, R.string.cp_msg_summary_recent_job_title_text),
        DEMAND_JOB(3, R.string.cp_msg_summary_demand_job_title_text),
        HIGHEST_EDUCATION(4, R.string.cp_msg_summary_highest_education_title_text),
        RESIDENTIAL_AREA(5, R.string.cp_msg_summary_residential_area_title_text);

        companion object {

            /**
             * Built once from all constants, keyed by type. The codes 1 to 5 are distinct, so no
             * entry is overwritten.
             */
            private val summaryTypeMap = values().associateBy { it.type }

            @JvmStatic
            fun createSummaryText(context: Context, typeList: List<Int>): String {
                // Unknown codes are dropped, while order and duplicates are kept. For example, [3,
                // 9, 1, 3] gives the titles for 3, 1 and 3 joined by commas with no spaces, and an
                // empty list gives an empty string.
                return typeList.mapNotNull { summaryTypeMap[it] }.map { context.getString(it.textRes) }.joinToString(",")
            }
        }
    }
}
