/*
 * Three fixed suggestion kinds, with no attached values or behavior.
 */
package com.m104.presentation.domain.function.job.interactor.model

enum class SuggestionType {
    FULL_TIME, COMPANY, MIXED
}
