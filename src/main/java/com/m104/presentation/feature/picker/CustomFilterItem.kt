/*
 * A Parcelable key and label pair that is written key first, then label. The Creator reads the two
 * strings back in that same order, and the !! throws if either string read is null.
 */
package com.m104.presentation.feature.picker

import android.os.Parcel
import android.os.Parcelable

data class CustomFilterItem(
    val key: String,
    val label: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(label)
    }

    class Creator : Parcelable.Creator<CustomFilterItem> {
        override fun createFromParcel(parcel: Parcel): CustomFilterItem {
            return CustomFilterItem(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(i: Int): Array<CustomFilterItem?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomFilterItem> = Creator()
    }
}
