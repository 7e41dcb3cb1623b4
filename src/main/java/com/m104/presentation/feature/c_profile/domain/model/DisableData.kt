/*
 * Holds a profile's disability and nationality details and makes them Parcelable so Android can
 * pass them between components. writeToParcel writes the fields in a fixed order and puts each
 * list's length before its elements. The private Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.m104.presentation.feature.c_profile.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DisableData(
    var disabled: Int = 0,
    var disableType: List<DisableType> = listOf(),
    var disableTools: List<Int> = listOf(),
    var jobStatus: List<Int> = listOf(),
    var otherDisTool: String = "",
    var compendium: Int = 0,
    var nationality: String = ""
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        disabled = parcel.readInt(),
        disableType = mutableListOf<DisableType>().apply {
            // Reads the count that writeToParcel wrote, then rebuilds that many DisableType
            // entries from the data that follows. A count of 0 gives an empty list.
            repeat(parcel.readInt()) {
                add(DisableType.createFromParcel(parcel))
            }
        },
        disableTools = mutableListOf<Int>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readInt())
            }
        },
        jobStatus = mutableListOf<Int>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readInt())
            }
        },
        otherDisTool = parcel.readString()!!,
        compendium = parcel.readInt(),
        nationality = parcel.readString()!!
    )

    /**
     * Parcel reads are positional, so any change to the field order here must also be made in the
     * Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(disabled)
        dest.writeInt(disableType.size)
        disableType.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(disableTools.size)
        disableTools.forEach {
            dest.writeInt(it)
        }
        dest.writeInt(jobStatus.size)
        jobStatus.forEach {
            dest.writeInt(it)
        }
        dest.writeString(otherDisTool)
        dest.writeInt(compendium)
        dest.writeString(nationality)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DisableData> {
        override fun createFromParcel(parcel: Parcel): DisableData =
            DisableData(parcel)

        override fun newArray(size: Int): Array<DisableData?> =
            arrayOfNulls(size)
    }
}
