/*
 * Holds one company award as a display title and its link.
 */
package com.m104.presentation.model

data class CompanyBrandAward (
    val title: String,
    val url: String
)
