/*
 * Pairs a category id with its display name so Android can pass it between components as a
 * Parcelable.
 */
package com.m104.presentation.feature.c_profile.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryBaseEntry(
    val id: String,
    val name: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id then name, and createFromParcel reads them back in that same order, so the two
     * methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CategoryBaseEntry> {
        override fun createFromParcel(parcel: Parcel): CategoryBaseEntry {
            return CategoryBaseEntry(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CategoryBaseEntry?> {
            return arrayOfNulls(size)
        }
    }
}
