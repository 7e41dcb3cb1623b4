/*
 * Models reasons for not attending an interview, each with a numeric apiValue and a string
 * resource for its label, all Parcelable through Parcelize.
 */
package com.m104.presentation.domain.function.interview.interactor.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

import com.m104.presentation.R

import kotlinx.parcelize.Parcelize

sealed class InterviewNotAttendedReason(
    val apiValue: Int,
    @param:StringRes @field:StringRes val labelResId: Int
) : Parcelable {

    @Parcelize
    data object DefaultReason : InterviewNotAttendedReason(apiValue = 0, labelResId = R.string.undefined)

    @Parcelize
    data object SomethingUrgentHasComeUp : InterviewNotAttendedReason(
        apiValue = 1,
        labelResId = R.string.no_show_reason_busy
    )

    @Parcelize
    data object AcceptedAnotherJobOffer : InterviewNotAttendedReason(
        apiValue = 2,
        labelResId = R.string.no_show_reason_accepted_other_offer
    )

    /**
     * Only OtherReason carries free text, and it always reports apiValue 99 whatever the text.
     */
    @Parcelize
    data class OtherReason(val reason: String) : InterviewNotAttendedReason(
        apiValue = 99,
        labelResId = R.string.no_show_reason_other
    )

    companion object {
        /**
         * Swaps in otherText only for OtherReason, so OtherReason("") becomes
         * OtherReason(otherText), while other reasons come back unchanged and otherText is
         * ignored.
         */
        fun transformReason(reason: InterviewNotAttendedReason, otherText: String): InterviewNotAttendedReason {
            return when(reason) {
                is OtherReason -> OtherReason(otherText)
                else -> reason
            }
        }
    }
}
