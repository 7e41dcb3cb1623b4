/*
 * Maps the API's cover letter type string to an enum constant.
 */
package com.m104.presentation.domain.model

enum class CoverLetterType(val apiValue: String) {
    SYSTEM("SYSTEM"),
    CUSTOM("CUSTOM");

    companion object {
        // Unknown values fall back to SYSTEM
        fun getByApiValue(value: String): CoverLetterType {
            // The match is exact and case-sensitive, so "system" also falls back to SYSTEM.
            return CoverLetterType.values().find {
                it.apiValue == value
            } ?: CoverLetterType.SYSTEM
        }
    }
}
