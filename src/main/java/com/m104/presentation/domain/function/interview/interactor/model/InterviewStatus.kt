/*
 * Maps API status strings to interview states, with NONE standing for the empty string.
 */
package com.m104.presentation.domain.function.interview.interactor.model

enum class InterviewStatus(val apiValue: String) {
    NONE(""),
    COMING("coming"),
    COMING_TODAY("coming_today"),
    AWAITING_RESPONSE("awaiting_response"),
    ATTENDED("attended"),
    UN_ATTENDED("unattended"),
    CANCELED("canceled");

    companion object {
        fun getByApiValue(apiValue: String): InterviewStatus {
            // The match is exact and case-sensitive, so "Coming" or any unknown value returns
            // NONE.
            return entries.find { it.apiValue == apiValue } ?: NONE
        }
    }
}
