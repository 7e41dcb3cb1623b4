/*
 * Carries an interview id, an optional event id and a not-attended reason through Android parcels,
 * so the three values can travel inside an Intent or Bundle.
 */
package com.m104.presentation.feature.interview.absent.model

import android.os.Parcel
import android.os.Parcelable

import com.m104.presentation.domain.function.interview.interactor.model.InterviewNotAttendedReason

data class AbsentInterviewModel(
    val interviewId: Int,
    val eventId: String? = null,
    val absentType: InterviewNotAttendedReason
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(interviewId)
        dest.writeString(eventId)
        dest.writeParcelable(absentType, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val MIN_INTERVIEW_ID = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<AbsentInterviewModel> {
            // Reads in the same order writeToParcel writes (int, string, parcelable), so changing
            // one side alone misaligns every later read. The !! makes a parcel holding a null
            // reason throw a NullPointerException.
            override fun createFromParcel(parcel: Parcel) =
                AbsentInterviewModel(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readParcelable(AbsentInterviewModel::class.java.classLoader)!!
                )

            override fun newArray(size: Int) =
                arrayOfNulls<AbsentInterviewModel>(size)
        }

        /**
         * Builds a placeholder with id 1 by default, no event id and the default reason.
         */
        fun empty(interviewId: Int = MIN_INTERVIEW_ID) = AbsentInterviewModel(
            interviewId,
            absentType = InterviewNotAttendedReason.DefaultReason
        )
    }
}
