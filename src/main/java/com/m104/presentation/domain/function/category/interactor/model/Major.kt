/*
 * An id and name pair made Parcelable by hand: writeToParcel writes id then name, and Creator
 * reads them back in that same order.
 */
package com.m104.presentation.domain.function.category.interactor.model

import android.os.Parcel
import android.os.Parcelable

data class Major(
    val id: String,
    val name: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Major> = Creator()
    }

    class Creator : Parcelable.Creator<Major> {
        override fun createFromParcel(parcel: Parcel): Major {
            return parcel.run {
                // Reads in write order; the !! throws a NullPointerException if either string read
                // back is null.
                Major(readString()!!, readString()!!)
            }
        }

        override fun newArray(size: Int): Array<Major?> {
            // Every slot starts as null.
            return arrayOfNulls(size)
        }
    }
}
