/*
 * Converts an integer A/B test variant from the API to an enum value and back; any integer without
 * a matching variant maps to NONE, as 0 does.
 */
package com.m104.presentation.domain.function.job.interactor.model

enum class RecommendJobABTestType(
    private val apiValue: Int
) {
    NONE(
        apiValue = 0
    ),
    CASE_A(
        apiValue = 1
    ),
    CASE_B(
        apiValue = 2
    );

    fun getApiValue(): Int {
        return apiValue
    }

    companion object {
        fun getFromApiValue(apiValue: Int): RecommendJobABTestType {
            return entries.find {
                it.getApiValue() == apiValue
            } ?: NONE
        }
    }
}
