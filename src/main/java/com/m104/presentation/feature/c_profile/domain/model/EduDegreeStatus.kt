/*
 * Maps API integers for education degree status to enum constants.
 */
package com.m104.presentation.feature.c_profile.domain.model

enum class EduDegreeStatus(val apiValue: Int) {
    UNDEFINED(0),
    GRADUATED(1),
    ATTENDED(2),
    CURRENTLY_STUDYING(3);

    companion object {
        fun getByApiValue(apiValue: Int): EduDegreeStatus {
            // An unknown code such as 7 falls back to UNDEFINED instead of throwing.
            return entries.firstOrNull { it.apiValue == apiValue } ?: UNDEFINED
        }
    }
}
