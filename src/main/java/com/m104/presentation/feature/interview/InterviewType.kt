/*
 * Selects which date pattern toFormattedDateString uses: short or full year.
 */
package com.m104.presentation.feature.interview

enum class InterviewType {
    INTERVIEW_LIST,
    INTERVIEW_DETAIL,
}
