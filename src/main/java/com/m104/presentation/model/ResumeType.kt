/*
 * Lists resume kinds, each with an integer code and a label, and makes the constants Parcelable so
 * they can be written to a Parcel.
 */
package com.m104.presentation.model

import android.os.Parcel
import android.os.Parcelable

enum class ResumeType(val type: Int, val typeName: String) : Parcelable {
    UNDEFINED(0, ""),
    NORMAL(1, "一般履歷"),
    SHORT(2, "簡歷"),
    HIGH_END(3, "高階履歷");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant's name is written, and CREATOR reads it back with valueOf, so both
        // sides must agree on constant names.
        dest.writeString(name)
    }

    companion object {
        /**
         * Unknown codes fall back to NORMAL rather than UNDEFINED: transform(5) gives NORMAL,
         * while transform(0) gives UNDEFINED.
         */
        fun transform(value: Int) = entries.firstOrNull { it.type == value } ?: NORMAL
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResumeType> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ResumeType>(size)
        }
    }
}
