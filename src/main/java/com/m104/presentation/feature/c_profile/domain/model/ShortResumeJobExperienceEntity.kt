/*
 * Describes one past job as parsed by Gson, with a shallow clone and a field-by-field equality
 * check. Dates are year-month strings, and the companion constants name 1900-01, along with its
 * year and month parts, as the empty date.
 */
package com.m104.presentation.feature.c_profile.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ShortResumeJobExperienceEntity : Serializable, Cloneable {
    @SerializedName("SORT_ID")
    var sortId: Int = 0

    @SerializedName("FIRM_NAME")
    var firmName: String? = null

    @SerializedName("JOB_NAME")
    var jobName: String? = null

    @SerializedName("START_DATE")
    var startDate: String? = null

    /**
     * Starts equal to EMPTY_DATE, so a new entry has an empty end date rather than null.
     */
    @SerializedName("END_DATE")
    var endDate: String? = "1900-01"

    @SerializedName("IS_STILL_WORK")
    @get:JvmName("getIsStillWork")
    @set:JvmName("setIsStillWork")
    var isStillWork: Boolean = false

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // A shallow copy is enough because every field is a String, Boolean or Int, and none of
        // these can be changed in place.
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortResumeJobExperienceEntity) return false
        return sortId == other.sortId &&
                firmName == other.firmName &&
                jobName == other.jobName &&
                startDate == other.startDate &&
                endDate == other.endDate &&
                isStillWork == other.isStillWork
    }

    companion object {
        const val EMPTY_DATE = "1900-01"
        const val EMPTY_YEAR = "1900"
        const val EMPTY_MONTH = "01"
    }
}
