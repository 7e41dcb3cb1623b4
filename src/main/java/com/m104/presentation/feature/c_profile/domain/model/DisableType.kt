/*
 * Pairs a disability type with its level and makes the pair Parcelable. It writes type and then
 * level as two ints, and the private constructor reads them back in that order.
 */
package com.m104.presentation.feature.c_profile.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DisableType(
    var type: Int = 0,
    var level: Int = 0
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        type = parcel.readInt(),
        level = parcel.readInt()
    )

    /**
     * No length prefix is written here, because DisableData writes the element count for its list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(level)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DisableType> {
        override fun createFromParcel(parcel: Parcel): DisableType = DisableType(parcel)

        override fun newArray(size: Int): Array<DisableType?> = arrayOfNulls(size)
    }
}
