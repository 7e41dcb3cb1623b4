/*
 * Pairs a major with the current keyword so that its row can tint the match.
 */
package com.m104.presentation.feature.c_profile.view.edu.major

import com.m104.presentation.domain.function.category.interactor.model.Major

data class SelectMajorData(
    val keyword: String,
    val major: Major
)
