/*
 * Names the page a job was reached from, with a string value for each page. It parcels itself by
 * constant name and reads back through Creator.
 */
package com.m104.presentation.domain.function.job.interactor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 記錄來源頁面。
 */
enum class JobFromUiSourcePage(val value: String) : Parcelable {
    Default(""),
    Search("search"),
    Match("match"),
    Similar("similar"),
    ApplyDone("applyDone"),
    ApplyRecord("applyRecord"),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant name is written, not value. Renaming a constant breaks reading parcels
        // written under the old name.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobFromUiSourcePage> = Creator()
    }

    class Creator : Parcelable.Creator<JobFromUiSourcePage> {

        override fun createFromParcel(parcel: Parcel): JobFromUiSourcePage {
            // valueOf throws IllegalArgumentException for an unknown name.
            return JobFromUiSourcePage.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<JobFromUiSourcePage?> {
            return arrayOfNulls(size)
        }
    }
}
