/*
 * Wraps a mutable list of CategoryBaseEntry and parcels it as a count followed by each entry.
 * createFromParcel reads the entries back in the same order through CategoryBaseEntry.CREATOR.
 */
package com.m104.presentation.feature.c_profile.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ShortResumeCategoryGroupEntry(
    val list: MutableList<CategoryBaseEntry>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size precedes the entries so the reader knows how many to pull.
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShortResumeCategoryGroupEntry> {
            override fun createFromParcel(parcel: Parcel): ShortResumeCategoryGroupEntry {
                val shortResumeCategoryListSize = parcel.readInt()
                // A count of zero leaves the list empty, and the result stays mutable to match the
                // property type.
                val list = mutableListOf<CategoryBaseEntry>().also { listArray ->
                    (0 until shortResumeCategoryListSize).forEach { _ ->
                        val data = CategoryBaseEntry.CREATOR.createFromParcel(parcel)
                        listArray.add(data)
                    }
                }

                return ShortResumeCategoryGroupEntry(list)
            }

            override fun newArray(size: Int): Array<ShortResumeCategoryGroupEntry?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun empty() = ShortResumeCategoryGroupEntry(mutableListOf())
    }
}
