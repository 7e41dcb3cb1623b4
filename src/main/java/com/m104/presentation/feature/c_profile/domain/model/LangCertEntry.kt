/*
 * Holds a language certificate number and description that can pass through Java serialization or
 * an Android Parcel; writeToParcel writes both strings and the Creator reads them back in the same
 * order.
 */
package com.m104.presentation.feature.c_profile.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class LangCertEntry(
        var certNo: String?,
        var desc: String?
): Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LangCertEntry> = Creator()
    }

    class Creator : Parcelable.Creator<LangCertEntry> {
        override fun createFromParcel(parcel: Parcel): LangCertEntry {
            // Reads must follow the write order in writeToParcel, certNo then desc; changing one
            // side only would swap the two fields, and null strings come back as null.
            return LangCertEntry(
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LangCertEntry?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(certNo)
        dest.writeString(desc)
    }


}
