/*
 * Holds a preview's source type and URL as raw strings.
 */
package com.m104.presentation.domain.model.company

data class CompanyPreviewUrl(
    val sourceType: String,
    val sourceUrl: String
)
