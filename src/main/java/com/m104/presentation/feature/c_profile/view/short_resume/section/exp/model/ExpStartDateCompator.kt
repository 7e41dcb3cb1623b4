/*
 * Compares job experience entities by their parsed start date so that later starts sort first. It
 * also offers a helper that tells whether one date string parses to a strictly later time than
 * another. Both use one formatter held in the companion.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.exp.model

import com.m104.presentation.feature.c_profile.domain.model.ShortResumeJobExperienceEntity

import java.text.SimpleDateFormat
import java.util.Comparator

class ExpStartDateCompator : Comparator<ShortResumeJobExperienceEntity?> {
    companion object {
        val DATE_FORMATTER = SimpleDateFormat("yyyy-mm")

        /**
         * Returns true only when both strings parse and newDate is strictly later; equal dates,
         * nulls and parse failures all give false.
         */
        fun isRelativelyNew(oldDate: String?, newDate: String?): Boolean {
            try {
                val time1 = DATE_FORMATTER.parse(oldDate)
                val time2 = DATE_FORMATTER.parse(newDate)
                if (time2.time > time1.time) {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }

    override fun compare(o1: ShortResumeJobExperienceEntity?, o2: ShortResumeJobExperienceEntity?): Int {
        // A missing entity or a blank start date on either side makes the pair compare as equal,
        // and so does a parse failure further down.
        if (o1 == null || o2 == null || o1.startDate.isNullOrEmpty() || o2.startDate.isNullOrEmpty()) {
            return 0
        }
        try {
            val start1 = DATE_FORMATTER.parse(o1.startDate)
            val start2 = DATE_FORMATTER.parse(o2.startDate)
            val time1 = start1.time
            val time2 = start2.time
            // The order is descending: if o1 starts later than o2 the result is -1, so o1 comes
            // first.
            return if (time1 > time2) {
                -1
            } else if (time1 < time2) {
                1
            } else {
                0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }
}
