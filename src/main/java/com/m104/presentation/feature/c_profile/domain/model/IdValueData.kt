/*
 * One id/name selection of the resume's tracking profile (an age band, a role, a job category,
 * an industry, an area). generate gives a blank one for a missing value.
 */
package com.m104.presentation.feature.c_profile.domain.model

data class IdValueData(
    val id: String,
    val name: String
) {
    companion object {
        @JvmStatic
        fun generate(): IdValueData = IdValueData("", "")
    }
}
