/*
 * Maps the rate strings returned by the API to display text and colour resources for apply-history
 * entries. Any unmatched string falls back to Default, which carries zero resource ids.
 */
package com.m104.presentation.feature.apply_history.list.model

import com.m104.presentation.R

enum class ApplyJobRateEnum(
    val textResId: Int,
    val colorResId: Int,
    val apiValue: String,
) {
    Default(0, 0, ""),
    Low(R.string.performance_low, R.color.darkish_pink, "LOW"),
    NeedsImprovement(R.string.performance_needs_improvement, R.color.sun_orange, "FAIR"),
    Acceptable(R.string.performance_fair, R.color.sun_orange, "GOOD"),
    Good(R.string.performance_good, R.color.grass_green, "EXCELLENT");

    companion object {
        /**
         * Exact, case-sensitive search over the entries. For example, "GOOD" yields Acceptable,
         * while "good" or any unknown value yields Default.
         */
        fun fromApiValue(apiValue: String): ApplyJobRateEnum =
            ApplyJobRateEnum.entries.find { it.apiValue == apiValue } ?: Default
    }
}
