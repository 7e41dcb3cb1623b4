/*
 * Holds one interview record and makes it Parcelable by hand so it can be passed between Android
 * components. writeToParcel and CREATOR.createFromParcel must keep the same field order and types,
 * because a Parcel is read back in sequence with no field names. The status enum travels as its
 * name string.
 */
package com.m104.presentation.domain.model.interview

import android.os.Parcel
import android.os.Parcelable

import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus

data class Interview(
    val interviewId: Int,
    val chatRoomId: String,
    val messageId: String,
    val eventId: String,
    val companyName: String,
    val contactName: String,
    val contactPhone: String,
    val timeStamp: Long,
    val address: String,
    val status: InterviewStatus,
    val calendarUrl: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Interview> = object : Parcelable.Creator<Interview> {
            // Reads the fields in exactly the order writeToParcel wrote them. The !! calls hold
            // because every string property is non-null when written.
            override fun createFromParcel(source: Parcel): Interview = Interview(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                InterviewStatus.valueOf(source.readString()!!),
                source.readString()!!
            )

            override fun newArray(size: Int): Array<Interview?> = arrayOfNulls(size)
        }

        /**
         * Builds a placeholder with a zero id, empty strings, a zero timestamp and
         * InterviewStatus.NONE.
         */
        fun empty(): Interview {
            return Interview(
                interviewId = 0,
                chatRoomId = "",
                messageId = "",
                eventId = "",
                companyName = "",
                contactName = "",
                contactPhone = "",
                timeStamp = 0,
                address = "",
                status = InterviewStatus.NONE,
                calendarUrl = ""
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(interviewId)
        writeString(chatRoomId)
        writeString(messageId)
        writeString(eventId)
        writeString(companyName)
        writeString(contactName)
        writeString(contactPhone)
        writeLong(timeStamp)
        writeString(address)
        // Written as the enum name; valueOf on read throws if the name is not a current
        // InterviewStatus constant.
        writeString(status.name)
        writeString(calendarUrl)
    }
}
