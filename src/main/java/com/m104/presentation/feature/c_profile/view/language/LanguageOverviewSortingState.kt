/*
 * Which list, if any, the overview is currently reordering.
 */
package com.m104.presentation.feature.c_profile.view.language

enum class LanguageOverviewSortingState {
    DEFAULT, SORTING_LANGUAGE, SORTING_DIALECT
}
