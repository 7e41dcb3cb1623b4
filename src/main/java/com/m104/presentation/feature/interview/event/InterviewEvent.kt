/*
 * Defines the closed set of one-shot events the interview feature emits for its screen to handle.
 * They are grouped by what the handler must do: navigate or launch something, touch data, show UI,
 * or call a system service. Because every level is sealed, a `when` over InterviewEvent or one
 * group can be exhaustive, so adding a subclass forces each such handler to cover it.
 */
package com.m104.presentation.feature.interview.event

import androidx.annotation.StringRes
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.interview.Interview

sealed class InterviewEvent {

    sealed class Navigation : InterviewEvent() {

        data object OpenLoginPage : Navigation()

        data class MakePhoneCall(val phoneNumber: String) : Navigation()

        data class MessageChat(val interviewData: Interview) : Navigation()

        data class OpenInterviewSafetyPage(val interviewData: Interview) : Navigation()

        /**
         * isExternalBrowser defaults to false, so only callers that pass true ask for an external
         * browser.
         */
        data class OpenWebPage(val url: String, val isExternalBrowser: Boolean = false) : Navigation()

        data class AbsentInterview(val interviewData: Interview, val reason: String) : Navigation()

        data class OpenLocation(val location: String) : Navigation()

        data class AddToCalendar(
            val interviewTime: Long,
            val interviewLocation: String,
            val calendarTitle: String? = null
        ) : Navigation()

        data class CancelInterview(val interviewData: Interview) : Navigation()

        data class OpenStreetView(
            val location: String,
            val latitude: Double,
            val longitude: Double
        ) : Navigation()

        data class ShareInterviewInfo(
            val job: Job,
            val interview: Interview
        ) : Navigation()
    }

    sealed class Data : InterviewEvent() {

        data class CopyToClipboard(val text: String) : Data()
    }

    sealed class UI : InterviewEvent() {

        data class ShowToast(val message: String, val isLong: Boolean = false) : UI()

        /**
         * Only title is required. Lambda fields compare by reference, so two dialogs built with
         * fresh lambdas are never equal even with identical text.
         */
        data class ShowConfirmDialog(
            val titleIconResId: Int? = null,
            @StringRes val title: Int,
            @StringRes val message: Int? = null,
            @StringRes val leftButtonText: Int? = null,
            @StringRes val rightButtonText: Int? = null,
            val onLeftButtonClick: (() -> Unit)? = null,
            val onRightButtonClick: (() -> Unit)? = null
        ) : UI()
    }

    sealed class System : InterviewEvent() {

        /**
         * Results come back through the callbacks rather than a return value, so the requester
         * continues inside onLocationObtained or onLocationFailed.
         */
        data class RequestLocation(
            val onLocationObtained: (Double, Double) -> Unit,
            val onLocationFailed: () -> Unit
        ) : System()
    }
}
