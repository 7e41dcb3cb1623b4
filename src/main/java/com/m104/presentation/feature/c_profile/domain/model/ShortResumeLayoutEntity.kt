/*
 * Holds per-section integer values and a background link for a short resume's layout, as parsed by
 * Gson.
 */
package com.m104.presentation.feature.c_profile.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ShortResumeLayoutEntity : Serializable, Cloneable {
    @SerializedName("BASIC")
    var basic: Int = 0

    @SerializedName("EDUCATION")
    var education: Int = 0

    @SerializedName("JOB_EXPERIENCE")
    var jobExperience: Int = 0

    @SerializedName("SEARCH")
    var search: Int = 0

    @SerializedName("SKILL")
    var skill: Int = 0

    @SerializedName("LANGUAGE")
    var language: Int = 0

    @SerializedName("BACKGROUND_LINK")
    var backgroundLink: String? = null

    /**
     * The shallow copy is fully independent, since every field is an Int or a String.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortResumeLayoutEntity) return false
        // Two layouts are equal only when all seven fields match. backgroundLink is compared by
        // value, and two nulls count as equal.
        return basic == other.basic &&
                education == other.education &&
                jobExperience == other.jobExperience &&
                search == other.search &&
                skill == other.skill &&
                language == other.language &&
                backgroundLink == other.backgroundLink
    }
}
