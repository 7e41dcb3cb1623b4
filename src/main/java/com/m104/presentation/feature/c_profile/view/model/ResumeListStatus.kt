/*
 * Records whether a resume list holds any complete resume, and is Parcelable so it can be passed
 * between components. Each value is parcelled as its constant name and read back with valueOf, so
 * the writer and the reader must share the same constant names.
 */
package com.m104.presentation.feature.c_profile.view.model

import android.os.Parcel
import android.os.Parcelable

enum class ResumeListStatus : Parcelable {
    UNKNOWN,

    HAS_COMPLETE_RESUME,

    ALL_INCOMPLETE_RESUME;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator :
        Parcelable.Creator<ResumeListStatus> {
        override fun createFromParcel(parcel: Parcel): ResumeListStatus {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ResumeListStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResumeListStatus> =
            Creator()
    }
}
