/*
 * Carries the success flag and message of an interview cancellation through a Parcel. The write
 * and read sides use the same two-field order, with the flag first.
 */
package com.m104.presentation.feature.interview.cancel.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Output model for the result of cancelling an interview.
 */
data class CancelInterviewOutputModel(
  val isSuccess: Boolean,
  val message: String,
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The flag is stored as an int: true becomes 1 and false becomes 0.
    parcel.writeInt(if (isSuccess) 1 else 0)
    parcel.writeString(message)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CancelInterviewOutputModel> {
      // Any nonzero int reads back as true, so a written 1 restores isSuccess = true. A null
      // message string throws on !!.
      override fun createFromParcel(parcel: Parcel): CancelInterviewOutputModel =
        CancelInterviewOutputModel(
          isSuccess = parcel.readInt() != 0,
          message = parcel.readString()!!,
        )

      override fun newArray(size: Int): Array<CancelInterviewOutputModel?> = arrayOfNulls(size)
    }

    /**
     * Creates an empty output model
     */
    fun empty(): CancelInterviewOutputModel = CancelInterviewOutputModel(
      isSuccess = false,
      message = "",
    )
  }
}
