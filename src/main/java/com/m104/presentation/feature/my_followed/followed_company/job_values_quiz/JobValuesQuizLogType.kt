/*
 * Distinguishes the saved-company list from the recommended-company list for quiz logging.
 */
package com.m104.presentation.feature.my_followed.followed_company.job_values_quiz

enum class JobValuesQuizLogType {
    SAVED_COMPANY_LIST,
    RECOMMEND_COMPANY_LIST,
}
