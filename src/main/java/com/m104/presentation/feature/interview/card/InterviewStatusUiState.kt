/*
 * Immutable UI state for an interview status card: loading and processing flags, the current
 * interview state, and optional toast, snackbar and location payloads, each null when nothing is
 * shown.
 */
package com.m104.presentation.feature.interview.card

import androidx.annotation.StringRes
import com.m104.presentation.feature.interview.model.InterviewState

data class InterviewStatusUiState(
    val isLoading: Boolean = false,
    val currentInterviewState: InterviewState? = null,
    val showToast: ToastMessage? = null,
    val showSnackbar: SnackbarMessage? = null,
    val showLocationOptions: LocationOptionsState? = null,
    val isProcessing: Boolean = false,
) {
    /**
     * Carries literal text or a string resource id; both may be null, and nothing here requires
     * one to be set.
     */
    data class Message(
        val message: String? = null,
        @StringRes val messageResId: Int? = null
    )

    enum class Duration {
        SHORT, LONG, INDEFINITE
    }

    data class ToastMessage(
        val message: Message,
        val duration: Duration = Duration.SHORT
    )

    /**
     * The callback is a lambda, so two snackbar messages are equal only when they share the same
     * callback instance.
     */
    data class SnackbarMessage(
        val message: Message,
        val actionText: Message? = null,
        val actionCallback: (() -> Unit)? = null,
        val duration: Duration = Duration.SHORT
    )

    data class LocationOptionsState(
        val location: String,
        val isVisible: Boolean = true
    )
}
