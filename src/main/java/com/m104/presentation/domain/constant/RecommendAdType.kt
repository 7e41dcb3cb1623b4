/*
 * Recommendation ad categories, each mapped to its lowercase API type string.
 */
package com.m104.presentation.domain.constant

enum class RecommendAdType(val type: String) {
    FULL_TIME("full_time"),
    PART_TIME("part_time"),
    COMPANY_SEARCH("company")
}
