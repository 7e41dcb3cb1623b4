/*
 * Maps numeric API values for job roles to enum constants that carry display string resources, and
 * makes the enum Parcelable by writing only the constant name and restoring it with valueOf.
 */
package com.m104.presentation.domain.model.job

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.m104.presentation.R

enum class JobRole(val apiValue: Int, @StringRes val stringRes: Int) : Parcelable {

    FULL_TIME(1, R.string.data_txt_full_time),
    PART_TIME(2, R.string.data_txt_part_time),
    HIGH(3, R.string.data_txt_advanced)
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        /**
         * Returns null when no constant carries the given API value, so callers must handle
         * unknown codes.
         */
        fun getByApiValue(value: Int): JobRole? {
            return entries.find { it.apiValue == value }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<JobRole> = object : Parcelable.Creator<JobRole> {
            override fun createFromParcel(parcel: Parcel): JobRole {
                // Throws if the parcel holds no string or holds a name that no constant has.
                return JobRole.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<JobRole?> {
                return arrayOfNulls(size)
            }
        }
    }


}
