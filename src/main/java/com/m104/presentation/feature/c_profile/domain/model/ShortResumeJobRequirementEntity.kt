/*
 * Holds a short resume's job-seeking preferences as Gson-parsed lists and values. These can be
 * copied by clone or pulled from another entry by fillEntry, and both ways copy list references,
 * so the two entries share the same list objects.
 */
package com.m104.presentation.feature.c_profile.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ShortResumeJobRequirementEntity : Serializable, Cloneable {
    @SerializedName("ROLE")
    var role: List<Int>? = null

    @SerializedName("JOB_CAT")
    var jobCat: List<String>? = null

    @SerializedName("WORK_INTERVAL")
    var workInterval: List<Int>? = null

    @SerializedName("WORK_INTERVAL_DESC")
    var workIntervalDesc: String? = null

    @SerializedName("ACCEPT_SHIFT")
    var acceptShift: Boolean = false

    @SerializedName("AREA_CAT")
    var areaCat: List<String>? = null

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Overwrites all six fields from newEntry. A null newEntry leaves this entry unchanged.
     */
    fun fillEntry(newEntry: ShortResumeJobRequirementEntity?) {
        // Inside apply the receiver is newEntry, so bare names read newEntry's fields while the
        // qualified this@ names write to this entry.
        newEntry?.apply {
            this@ShortResumeJobRequirementEntity.role = role
            this@ShortResumeJobRequirementEntity.jobCat = jobCat
            this@ShortResumeJobRequirementEntity.workInterval = workInterval
            this@ShortResumeJobRequirementEntity.workIntervalDesc = workIntervalDesc
            this@ShortResumeJobRequirementEntity.acceptShift = acceptShift
            this@ShortResumeJobRequirementEntity.areaCat = areaCat
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortResumeJobRequirementEntity) return false

        // Lists compare element by element in order, so [1, 2] differs from [2, 1], and null
        // differs from an empty list.
        return role == other.role &&
                jobCat == other.jobCat &&
                workInterval == other.workInterval &&
                workIntervalDesc == other.workIntervalDesc &&
                acceptShift == other.acceptShift &&
                areaCat == other.areaCat
    }
}
