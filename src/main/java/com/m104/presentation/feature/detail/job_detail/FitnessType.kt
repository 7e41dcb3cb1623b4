/*
 * Maps an integer code to an exam enum constant, falling back to ExamA when no constant matches.
 */
package com.m104.presentation.feature.detail.job_detail

enum class FitnessType(val type: Int) {
    ExamA(0), ExamB(1), ExamC(2);

    companion object {
        @JvmStatic
        fun ofType(type: Int): FitnessType {
            // Unknown codes, such as 7, return ExamA.
            var result = ExamA
            for (fitnessType in FitnessType.entries) {
                if (fitnessType.type == type) {
                    result = fitnessType
                }
            }
            return result
        }
    }
}
