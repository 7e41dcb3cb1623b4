/*
 * Carries one personal page link, with its domain, order, status and filled flag, through a
 * Parcel.
 */
package com.m104.presentation.feature.c_profile.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PersonalPageData(
    var domain: Int,
    var url: String,
    val order: Int,
    var status: Int,
    var isFilled: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(domain)
        parcel.writeString(url)
        parcel.writeInt(order)
        parcel.writeInt(status)
        // isFilled is sent as an int, 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        parcel.writeInt(if (isFilled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PersonalPageData> {
        /**
         * Reads fields in the exact order writeToParcel writes them; url is asserted non-null,
         * which holds for data written by writeToParcel because url is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): PersonalPageData = PersonalPageData(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<PersonalPageData?> = arrayOfNulls(size)
    }
}
