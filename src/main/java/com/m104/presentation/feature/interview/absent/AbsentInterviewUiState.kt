/*
 * Screen state for marking an interview absent: loading, success flag and pending error.
 */
package com.m104.presentation.feature.interview.absent

import androidx.compose.runtime.Stable

@Stable
data class AbsentInterviewUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val error: ErrorState? = null,
)
