/*
 * Holds the quiz card's three optional texts, and Gson maps each JSON key to the property of the
 * same name.
 */
package com.m104.presentation.feature.my_followed.followed_company.job_values_quiz

import com.google.gson.annotations.SerializedName

data class JobValuesQuizData (
    @SerializedName("title")
    val title: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("buttonTitle")
    val buttonTitle: String?,
)
