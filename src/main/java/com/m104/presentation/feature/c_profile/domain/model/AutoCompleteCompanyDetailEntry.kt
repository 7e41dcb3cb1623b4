/*
 * Holds the detail fields of one company picked from an autocomplete list.
 */
package com.m104.presentation.feature.c_profile.domain.model

data class AutoCompleteCompanyDetailEntry(
    val aid: String,
    val name: String,
    val invoice: String,
    val coSize: String,
    val indCatNo: String,
    val areaNo: String,
)
