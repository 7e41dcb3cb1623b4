/*
 * Holds one education record that Gson fills through the serialized names, and supports copying
 * and comparison. clone returns a copy with its own cloned major, so changing the copy's major
 * leaves the original's alone.
 */
package com.m104.presentation.feature.c_profile.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ShortResumeEducationEntity : Serializable, Cloneable {
    @SerializedName("DEGREE_LEVEL")
    var degreeLevel: Int = 0

    @SerializedName("DEGREE_STATUS")
    var degreeStatus: Int = 0

    @SerializedName("SCHOOL_ID")
    var schoolId: String? = "0"

    @SerializedName("SCHOOL_NAME")
    var schoolName: String? = null

    @SerializedName("SORT_ID")
    var sortId: Int = 0

    @SerializedName("STUDY_STATUS")
    var studyStatus: Int = 0

    var major: MajorEntry? = MajorEntry()

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        val clonedEntry = super.clone() as ShortResumeEducationEntity

        // super.clone copies only the major reference, so it is replaced here with a clone of its
        // own.
        clonedEntry.major = this.major?.clone() as MajorEntry?

        return clonedEntry
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortResumeEducationEntity) return false
        // Equality uses the six mapped fields only, and major does not take part.
        return sortId == other.sortId &&
                schoolId == other.schoolId &&
                schoolName == other.schoolName &&
                degreeStatus == other.degreeStatus &&
                degreeLevel == other.degreeLevel &&
                studyStatus == other.studyStatus
    }
}
