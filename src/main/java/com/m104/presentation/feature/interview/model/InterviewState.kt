package com.m104.presentation.feature.interview.model

import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus
import com.m104.presentation.domain.model.interview.Interview

/**
 * UI state of a single interview, one subtype per interview stage.
 */
sealed class InterviewState(val interviewData: Interview) {

    /**
     * Represents an interview coming up today.
     *
     * @property onAddToCalendarClick Callback invoked when the user taps the add-to-calendar action.
     * @property onLocationClick Callback invoked when the user taps the location action.
     * @property onCancelClick Callback invoked when the user taps the cancel action.
     * @property onArrivedClick Callback invoked when the user taps the arrived action.
     * @property onNeedHelpClick Callback invoked when the user taps the need-help action.
     */
    data class Pending(
        val data: Interview,
        val onAddToCalendarClick: (InterviewState) -> Unit = {},
        val onLocationClick: (InterviewState) -> Unit = {},
        val onCancelClick: (InterviewState) -> Unit = {},
        val onArrivedClick: (InterviewState) -> Unit = {},
        val onNeedHelpClick: (InterviewState) -> Unit = {},
        val status: InterviewStatus = InterviewStatus.COMING_TODAY
    ) : InterviewState(data)

    /**
     * Represents an upcoming scheduled interview.
     *
     * @property onAddToCalendarClick Callback invoked when the user taps the add-to-calendar action.
     * @property onLocationClick Callback invoked when the user taps the location action.
     * @property onCancelClick Callback invoked when the user taps the cancel action.
     * @property onMessageChatClick Callback invoked when the user taps the chat message action.
     */
    data class Schedule(
        val data: Interview,
        val onAddToCalendarClick: (InterviewState) -> Unit = {},
        val onLocationClick: (InterviewState) -> Unit = {},
        val onCancelClick: (InterviewState) -> Unit = {},
        val onMessageChatClick: (InterviewState) -> Unit = {},
        val status: InterviewStatus = InterviewStatus.COMING
    ) : InterviewState(data)

    /**
     * Represents an interview that requires the candidate to report their attendance.
     *
     * @property onLocationClick Callback invoked when the user taps the location action.
     * @property onAbsentClick Callback invoked when the user reports not attending.
     * @property onAttendedClick Callback invoked when the user reports attending.
     */
    data class PendingReport(
        val data: Interview,
        val onLocationClick: (InterviewState) -> Unit = {},
        val onAbsentClick: (InterviewState) -> Unit = {},
        val onAttendedClick: (InterviewState) -> Unit = {},
        val status: InterviewStatus = InterviewStatus.AWAITING_RESPONSE
    ) : InterviewState(data)

    /**
     * Represents an interview the candidate did not attend.
     *
     * @property onLocationClick Callback invoked when the user taps the location action.
     */
    data class Absent(
        val data: Interview,
        val onLocationClick: (InterviewState) -> Unit = {},
        val status: InterviewStatus = InterviewStatus.UN_ATTENDED
    ) : InterviewState(data)

    /**
     * Represents an interview the candidate attended.
     *
     * @property onLocationClick Optional callback invoked when the user taps the location action.
     * @property onNeedHelpClick Callback invoked when the user taps the need-help action.
     * @property isShowNeedHelp Whether the need-help action is shown.
     */
    data class Attended(
        val data: Interview,
        val onLocationClick: ((InterviewState) -> Unit)? = null,
        val onNeedHelpClick: (InterviewState) -> Unit = {},
        val isShowNeedHelp: Boolean = true,
        val status: InterviewStatus = InterviewStatus.ATTENDED
    ) : InterviewState(data)

    /**
     * Represents a cancelled interview.
     *
     * @property onLocationClick Callback invoked when the user taps the location action.
     */
    data class Canceled(
        val data: Interview,
        val onLocationClick: (InterviewState) -> Unit = {},
        val status: InterviewStatus = InterviewStatus.CANCELED
    ) : InterviewState(data)
}
