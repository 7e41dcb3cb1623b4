/*
 * Immutable row model for one popular search condition, including its checked state.
 */
package com.m104.presentation.feature.popular_condition

data class PopularConditionData(
    val id: Int,
    val title: String,
    val content: String,
    val labels: List<String>,

    val isChecked: Boolean,
)
