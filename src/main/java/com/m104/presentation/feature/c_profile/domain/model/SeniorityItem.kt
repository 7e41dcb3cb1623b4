/*
 * Serializable record tying a job role and category code to a seniority key, with a fixed
 * serialVersionUID.
 */
package com.m104.presentation.feature.c_profile.domain.model

import java.io.Serializable

data class SeniorityItem(
    val jobRole: Int,
    val jobCatNo: String, // job type code
    val expYear: Int // Seniority's key
) : Serializable {

    companion object {
        private const val serialVersionUID = -6127411122410671268L
    }
}
