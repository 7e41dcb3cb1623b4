/*
 * Lets the intro type travel in a bundle by writing the constant's name to the parcel and reading
 * it back with valueOf.
 */
package com.m104.presentation.feature.featureintroduce

import android.os.Parcel
import android.os.Parcelable

enum class FeatureIntroduceType : Parcelable {
    BC_MESSAGE_CHANGE_CHANNEL;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FeatureIntroduceType> {
        override fun createFromParcel(parcel: Parcel): FeatureIntroduceType {
            // valueOf throws on an unknown name, and !! throws if the parcel holds null.
            return FeatureIntroduceType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FeatureIntroduceType?> {
            return arrayOfNulls(size)
        }
    }
}
