/*
 * Carries an interview id and its status through a Parcel, for example as a result passed between
 * screens. writeToParcel and createFromParcel must read and write the fields in the same order:
 * the Int first, then the status name.
 */
package com.m104.presentation.feature.interview.detail.model

import android.os.Parcel
import android.os.Parcelable
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus

data class InterviewDetailOutput(
    val interviewId: Int,
    val status: InterviewStatus
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(interviewId)
        // The enum is stored by its constant name, so renaming an InterviewStatus constant breaks
        // parcels that were already written.
        parcel.writeString(status.name)
    }

    companion object CREATOR : Parcelable.Creator<InterviewDetailOutput> {
        override fun createFromParcel(parcel: Parcel): InterviewDetailOutput {
            val interviewId = parcel.readInt()
            // valueOf throws if the name is missing or unknown, and the !! throws on a null
            // string.
            val status = InterviewStatus.valueOf(parcel.readString()!!)

            return InterviewDetailOutput(
                interviewId = interviewId, status = status
            )
        }

        override fun newArray(size: Int): Array<InterviewDetailOutput?> = arrayOfNulls(size)
    }
}
