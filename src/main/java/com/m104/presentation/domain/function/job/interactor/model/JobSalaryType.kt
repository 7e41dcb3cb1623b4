/*
 * Maps salary kinds to integer API codes, spaced in steps of ten.
 */
package com.m104.presentation.domain.function.job.interactor.model

enum class JobSalaryType(@JvmField val apiValue: Int) {
    NONE(0),
    FACE(10),
    BY_CASE(20),
    HOUR(30),
    DAY(40),
    MOUTH(50),
    YEAR(60),
    PART_TIME(70);

    companion object {
        @JvmStatic
        fun getByApiValue(apiValue: Int): JobSalaryType {
            // Unknown codes fall back to NONE, the same as code 0.
            return values().find { it.apiValue == apiValue } ?: NONE
        }
    }
}
