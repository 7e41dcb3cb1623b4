/*
 * Groups a resume's descriptive values for an analytics event as one immutable record.
 */
package com.m104.presentation.firebase.analytics

/**
 * Only the second and third job categories may be left out; they default to "".
 */
data class TrackResumeEntry(
    val resumeType: String,
    val resumeJobcat: String,
    val resumeArea: String,
    val resumeRange: String,
    val resumeNature: String,
    val resumeIndustry: String,
    val resumePersona: String,
    val resumeProgress: String,
    val resumeGraduation: String,
    val jobcatList: String,
    val resumeJobcat2: String = "",
    val resumeJobcat3: String = ""
)
