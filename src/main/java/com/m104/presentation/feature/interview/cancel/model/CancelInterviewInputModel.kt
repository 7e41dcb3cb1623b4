/*
 * Carries the ids of the chat room, message and event being answered, plus the event type, the
 * event status and the reply text, through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel is read back
 * by position.
 */
package com.m104.presentation.feature.interview.cancel.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Input model for cancelling an interview.
 * 
 * Identifies the chat room, message and event being replied to, together with
 * the event type, the event status and the reply content.
 */
data class CancelInterviewInputModel(
  val chatRoomId: String,
  val messageId: String,
  val eventId: String,
  val eventType: Int,
  val eventStatus: Int,
  val replyContent: String,
) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Writes the six fields in declaration order. createFromParcel reads them back by position, so
   * changing a write without changing the matching read shifts every later value.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(chatRoomId)
    parcel.writeString(messageId)
    parcel.writeString(eventId)
    parcel.writeInt(eventType)
    parcel.writeInt(eventStatus)
    parcel.writeString(replyContent)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CancelInterviewInputModel> {
      // Each string is read with !!, so a parcel holding a null string throws NullPointerException
      // instead of building a model.
      override fun createFromParcel(parcel: Parcel): CancelInterviewInputModel =
        CancelInterviewInputModel(
          chatRoomId = parcel.readString()!!,
          messageId = parcel.readString()!!,
          eventId = parcel.readString()!!,
          eventType = parcel.readInt(),
          eventStatus = parcel.readInt(),
          replyContent = parcel.readString()!!,
        )

      override fun newArray(size: Int): Array<CancelInterviewInputModel?> = arrayOfNulls(size)
    }

    /**
     * Creates an empty input model
     */
    fun empty(): CancelInterviewInputModel = CancelInterviewInputModel(
      chatRoomId = "",
      messageId = "",
      eventId = "",
      eventType = -1,
      eventStatus = -1,
      replyContent = "",
    )
  }
}
