/*
 * Names the three sub-tabs of the followed screen, each with a fixed pager position, and makes
 * them Parcelable so a chosen tab can travel in a Bundle or Intent. The object cases write a
 * placeholder int and read it back only to keep the parcel aligned, then return the singleton so
 * identity checks still hold. CompanyPost carries its channel string instead.
 */
package com.m104.presentation.feature.my_followed

import android.os.Parcel
import android.os.Parcelable

/**
 * tabPosition follows the pager order of 0, 1 and 2.
 */
sealed class MyFollowedSubTab(val tabPosition: Int) : Parcelable {
    data object FollowedCompany : MyFollowedSubTab(0) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<FollowedCompany> {
            override fun createFromParcel(parcel: Parcel): FollowedCompany {
                // The value is thrown away; reading it matches the single int that writeToParcel
                // wrote.
                parcel.readInt()
                return FollowedCompany
            }

            override fun newArray(size: Int): Array<FollowedCompany?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class CompanyPost(val channel: String) : MyFollowedSubTab(1) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(channel)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<CompanyPost> {
                override fun createFromParcel(parcel: Parcel): CompanyPost {
                    // A null string here throws, and writeToParcel always writes the non-null
                    // channel.
                    return CompanyPost(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<CompanyPost?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data object SubscribedCompany : MyFollowedSubTab(2) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField val CREATOR = object : Parcelable.Creator<SubscribedCompany> {
            override fun createFromParcel(parcel: Parcel): SubscribedCompany {
                parcel.readInt()
                return SubscribedCompany
            }

            override fun newArray(size: Int): Array<SubscribedCompany?> {
                return arrayOfNulls(size)
            }
        }
    }
}
