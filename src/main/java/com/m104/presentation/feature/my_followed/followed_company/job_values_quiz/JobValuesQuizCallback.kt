/*
 * Single no-argument hook that a quiz card reports taps through.
 */
package com.m104.presentation.feature.my_followed.followed_company.job_values_quiz

interface JobValuesQuizCallback {
    fun onClick()
}
