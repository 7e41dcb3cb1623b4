/*
 * Pairs each resume overview filter with the string held in apiValue.
 */
package com.m104.presentation.domain.function.user.interactor.model

enum class GetResumeOverviewType(val apiValue: String) {
    ALL("all"),
    COMPLETED("completed")
}
