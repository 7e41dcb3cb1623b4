/*
 * Maps integer API status codes to compliance levels, falling back to UNSUPPORTED for any unknown
 * code.
 */
package com.m104.presentation.feature.resume_analysis_improvement.model

enum class ResumeAnalysisImprovementSuggestionsTypeStatus(val apiValue: Int) {
    FULLY_COMPLIANT(1),
    PARTIALLY_COMPLIANT(2),
    NOT_COMPLIANT(0),

    /**
     * API 若有更新，尚未更新 client enum，就是回傳此值。（fallback）
     */
    UNSUPPORTED(-1);

    companion object {
        /**
         * Example: 2 yields PARTIALLY_COMPLIANT, while 7 yields UNSUPPORTED.
         */
        fun getByApiValue(apiValue: Int): ResumeAnalysisImprovementSuggestionsTypeStatus =
            values().firstOrNull { it.apiValue == apiValue } ?: UNSUPPORTED
    }
}
