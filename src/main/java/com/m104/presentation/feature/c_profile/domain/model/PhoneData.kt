/*
 * Holds one phone entry and makes it Parcelable by hand; it is also Serializable, as the short
 * resume profile holding it is. writeToParcel and the private Parcel constructor must handle the
 * four strings in the same order: type, ext, telArea, tel.
 */
package com.m104.presentation.feature.c_profile.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PhoneData(

    val type: String = "",
    val ext:String = "",
    var telArea: String = "",
    var tel: String = "",

) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(ext)
        parcel.writeString(telArea)
        parcel.writeString(tel)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneData> {
            override fun createFromParcel(parcel: Parcel): PhoneData {
                return PhoneData(parcel)
            }

            override fun newArray(size: Int): Array<PhoneData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. Each !! throws if a read
     * returns null.
     */
    private constructor(parcel: Parcel) : this(
        type = parcel.readString()!!,
        ext = parcel.readString()!!,
        telArea = parcel.readString()!!,
        tel = parcel.readString()!!,

        )
}
