/*
 * Sends a user's reason for not attending an interview to one of two interactors, either by
 * numeric interview ID or by assistant event ID, and exposes the outcome as a single state flow.
 * Each public call logs an analytics click for the reason. It then launches a coroutine that sets
 * loading, awaits the interactor and maps the result to success or to an error state. Failure
 * states may carry a retry callback that calls the same public method again with the same captured
 * arguments. The screen receives one-time signals and must call clearError and resetSuccessState
 * to drop them, since nothing else clears them.
 */
package com.m104.presentation.feature.interview.absent

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.m104.presentation.R
import com.m104.presentation.domain.function.interview.interactor.MarkAssistantInterviewStatusAsAbsent
import com.m104.presentation.domain.function.interview.interactor.MarkInterviewAsAbsent
import com.m104.presentation.domain.function.interview.interactor.model.InterviewNotAttendedReason
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.model.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AbsentInterviewViewModel @Inject constructor(
    private val absentInterview: MarkInterviewAsAbsent,
    private val absentAssistantInterview: MarkAssistantInterviewStatusAsAbsent,
) : ViewModel() {

    /**
     * Every update copies the current value, so fields not named in copy keep whatever an earlier
     * call left there.
     */
    private val _uiState = MutableStateFlow(AbsentInterviewUiState())
    val uiState: StateFlow<AbsentInterviewUiState> = _uiState.asStateFlow()

    /**
     * Runs on viewModelScope, so the request is cancelled if the ViewModel is cleared before it
     * returns.
     */
    fun markInterviewAsAbsent(
        user: User,
        interviewId: Int,
        absentType: InterviewNotAttendedReason,
    ) {
        // Logged before the coroutine starts, so it fires once per attempt, retries included,
        // whatever the request's outcome.
        sendMarkAbsentAnalyticsEvent(absentType)
        viewModelScope.launch {
            Timber.d("$TAG: Starting to mark interview as absent - ID: $interviewId")

            // Only error is reset here; isSuccess keeps its value from a prior call until
            // resetSuccessState runs.
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                error = null,
            )


            // The result exposes isSuccessful, error and throwable, which the when below checks in
            // that order.
            val result = absentInterview.execute(
                MarkInterviewAsAbsent.Params(
                    user = user,
                    interviewId = interviewId,
                    absentType = absentType,
                ),
            )

            // Branch order decides the outcome. isSuccessful wins even if error or throwable is
            // also set. A result with both error and throwable set shows the server message and
            // offers no retry.
            when {
                result.isSuccessful -> {
                    Timber.d("$TAG: Interview marked as absent successfully")
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        isSuccess = true,
                        error = null,
                    )
                }

                result.error != null -> {
                    // Falls back to an empty string when errMessage is null. The try-again
                    // resource is also passed, but no action text or callback, so this branch
                    // offers no retry.
                    val errorMsg = result.error?.errMessage ?: ""
                    Timber.e("$TAG: Failed to mark interview as absent: $errorMsg")
                    handleSnackbar(errorMsg, R.string.cp_txt_try_again_later)
                }

                result.throwable != null -> {
                    Timber.e(result.throwable, "$TAG: Exception while marking interview as absent")
                    // Retry re-enters the public method with the captured arguments, which starts
                    // a fresh coroutine and logs a fresh analytics event.
                    handleApiThrowableSnackbar(throwable = result.throwable) {
                        markInterviewAsAbsent(
                            user = user,
                            interviewId = interviewId,
                            absentType = absentType,
                        )
                    }
                }

                else -> {
                    Timber.e("$TAG: Unknown error occurred while marking interview as absent")

                    // Reached when the result reports no success, no error and no throwable; shows
                    // a generic message with a retry action.
                    handleSnackbar(
                        messageResId = R.string.cp_txt_try_again_later,
                        actionTextResId = R.string.btn_load_retry,
                        actionClickCallback = {
                            markInterviewAsAbsent(
                                user = user,
                                interviewId = interviewId,
                                absentType = absentType,
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * Same flow as markInterviewAsAbsent, but keyed by a string event ID and routed to the
     * assistant interactor; state updates and retry behaviour are identical.
     */
    fun markAssistantInterviewStatusAsAbsent(
        user: User,
        eventId: String,
        absentType: InterviewNotAttendedReason,
    ) {
        sendMarkAbsentAnalyticsEvent(absentType)
        viewModelScope.launch {
            Timber.d("$TAG: Starting to mark interview as absent - ID: $eventId")

            _uiState.value = _uiState.value.copy(
                isLoading = true,
                error = null,
            )

            val result = absentAssistantInterview.execute(
                MarkAssistantInterviewStatusAsAbsent.Params(
                    user = user,
                    eventId = eventId,
                    absentType = absentType,
                ),
            )

            when {
                result.isSuccessful -> {
                    Timber.d("$TAG: Interview marked as absent successfully")
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        isSuccess = true,
                        error = null,
                    )
                }

                result.error != null -> {
                    val errorMsg = result.error?.errMessage ?: ""
                    Timber.e("$TAG: Failed to mark interview as absent: $errorMsg")
                    handleSnackbar(errorMsg, R.string.cp_txt_try_again_later)
                }

                result.throwable != null -> {
                    Timber.e(result.throwable, "$TAG: Exception while marking interview as absent")
                    handleApiThrowableSnackbar(throwable = result.throwable) {
                        // Retry calls this assistant variant again, not markInterviewAsAbsent, so
                        // the event ID path is kept.
                        markAssistantInterviewStatusAsAbsent(
                            user = user,
                            eventId = eventId,
                            absentType = absentType,
                        )
                    }
                }

                else -> {
                    Timber.e("$TAG: Unknown error occurred while marking interview as absent")

                    handleSnackbar(
                        messageResId = R.string.cp_txt_try_again_later,
                        actionTextResId = R.string.btn_load_retry,
                        actionClickCallback = {
                            markAssistantInterviewStatusAsAbsent(
                                user = user,
                                eventId = eventId,
                                absentType = absentType,
                            )
                        },
                    )
                }
            }
        }
    }

    private fun sendMarkAbsentAnalyticsEvent(absentType: InterviewNotAttendedReason) {
        // Each known reason maps to its own click value under the MY_104 event; any other subtype
        // falls to else and logs nothing.
        when (absentType) {
            is InterviewNotAttendedReason.SomethingUrgentHasComeUp -> {
                FirebaseAnalyticsManager.logClick(
                    event = FirebaseAnalyticsEvent.MY_104,
                    param = FirebaseAnalyticsParamValue.InterviewDetailPageAbsentReasonUnavailable,
                )
            }

            is InterviewNotAttendedReason.AcceptedAnotherJobOffer -> {
                FirebaseAnalyticsManager.logClick(
                    FirebaseAnalyticsEvent.MY_104,
                    FirebaseAnalyticsParamValue.InterviewDetailPageAbsentReasonAcceptedOther,
                )
            }

            is InterviewNotAttendedReason.OtherReason -> {
                FirebaseAnalyticsManager.logClick(
                    event = FirebaseAnalyticsEvent.MY_104,
                    param = FirebaseAnalyticsParamValue.AbsentInterviewPageOtherReason,
                )
            }

            else -> Unit
        }
    }

    /**
     * Chooses the message from the throwable's type and always attaches the retry label. A
     * JsonParseException yields error_server, while any other throwable, such as a socket timeout,
     * yields error_connection.
     */
    private fun handleApiThrowableSnackbar(
        throwable: Throwable,
        actionClickCallback: (() -> Unit)? = null,
    ) {
        // Parse failures point at the server; anything else is treated as a connection problem
        val errorMessageResId = when (throwable) {
            is MalformedJsonException,
            is JsonParseException,
            -> R.string.error_server
            else -> R.string.error_connection
        }

        handleSnackbar(
            messageResId = errorMessageResId,
            actionTextResId = R.string.btn_load_retry,
            actionClickCallback = actionClickCallback,
        )
    }

    /**
     * Single path for every failure: ends loading and stores an ErrorState holding a raw message,
     * a resource ID, or both, exactly as the caller supplied them.
     */
    private fun handleSnackbar(
        message: String? = null,
        @StringRes messageResId: Int? = null,
        @StringRes actionTextResId: Int? = null,
        actionClickCallback: (() -> Unit)? = null,
    ) {
        // The callback is wrapped, so actionCallback is always a non-null lambda; when no callback
        // was given, invoking it does nothing.
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            error = ErrorState(
                message = message,
                messageResId = messageResId,
                actionTextResId = actionTextResId,
                actionCallback = { actionClickCallback?.invoke() },
            ),
        )
    }

    /**
     * The screen calls this after showing the error; until then the same ErrorState stays in
     * uiState.
     */
    fun clearError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    /**
     * The screen must call this after reacting to success, because no other path sets isSuccess
     * back to false.
     */
    fun resetSuccessState() {
        _uiState.value = _uiState.value.copy(isSuccess = false)
    }

    companion object {
        /**
         * Prefix used in every Timber message from this class.
         */
        private const val TAG = "AbsentInterviewViewModel"
    }
}
