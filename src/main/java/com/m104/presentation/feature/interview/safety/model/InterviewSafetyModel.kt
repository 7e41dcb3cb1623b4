/*
 * Makes an interview-safety contact (a name and phone number) passable between Android components
 * by flattening it into a Parcel and rebuilding it from one. The outer model adds no fields of its
 * own and hands both writing and reading to the nested ContactInfo, so the two types share one
 * parcel layout.
 */
package com.m104.presentation.feature.interview.safety.model

import android.os.Parcel
import android.os.Parcelable

data class InterviewSafetyModel(
  val contactInfo: ContactInfo
) : Parcelable {
  data class ContactInfo(
    val name: String,
    val phoneNumber: String
  ) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them; a null string throws here
     * because of the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(name)
      parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactInfo> {
      override fun createFromParcel(parcel: Parcel): ContactInfo {
        return ContactInfo(parcel)
      }

      override fun newArray(size: Int): Array<ContactInfo?> {
        return arrayOfNulls(size)
      }
    }
  }

  constructor(parcel: Parcel) : this(
    ContactInfo.createFromParcel(parcel)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    contactInfo.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<InterviewSafetyModel> {
    override fun createFromParcel(parcel: Parcel): InterviewSafetyModel {
      return InterviewSafetyModel(parcel)
    }

    override fun newArray(size: Int): Array<InterviewSafetyModel?> {
      return arrayOfNulls(size)
    }
  }
}
