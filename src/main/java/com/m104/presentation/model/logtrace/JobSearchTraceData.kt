/*
 * Holds search criteria as data; every field defaults to empty, so callers pass only what applies.
 */
package com.m104.presentation.model.logtrace

data class JobSearchTraceData(
    val keyword: String = "",
    val jobTitleList: List<String> = emptyList(),
    val locationList: List<String> = emptyList(),
    val jobTypeList: List<String> = emptyList(),
)
