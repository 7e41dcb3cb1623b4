/*
 * Company ad kinds, each mapped to the numeric string the API expects.
 */
package com.m104.presentation.domain.constant

enum class RecommendCompanyAdType(val apiValue: String) {
    BENEFITS("2"),
    ESG("4")
}
