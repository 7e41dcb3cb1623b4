/*
 * Holds one call-history thread row and makes it Parcelable. writeToParcel writes six strings, the
 * status and missCount in a fixed order, and CREATOR reads them back in that same order. The
 * nested OrgPublishStatus writes itself by enum name and is read back with valueOf. Its from
 * function maps a numeric code to an entry.
 */
package com.m104.presentation.feature.video_call.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.m104.presentation.model.base.BaseModel

data class CallHistoryThread(
    val threadNo: String,
    val jobNo: String,
    val orgName: String,
    val jobName: String,
    val iconUrl: String,
    val callDate: String,
    val orgPublishStatus: OrgPublishStatus,
    var missCount: Int
) : BaseModel, Parcelable {

    /**
     * BaseModel's id is the thread number, so two rows with the same threadNo share an id.
     */
    override fun getId(): String =
        threadNo

    enum class OrgPublishStatus(val value: Int) : Parcelable {
        PUBLISHED(1),
        PAUSE(2),
        CLOSE(3);

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The entry's name goes into the parcel, not its numeric value, so reading must use
            // valueOf. Renaming an entry makes valueOf throw on parcels written with the old name.
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrgPublishStatus> = object : Parcelable.Creator<OrgPublishStatus> {
                override fun createFromParcel(source: Parcel): OrgPublishStatus {
                    return valueOf(source.readString()!!)
                }

                override fun newArray(size: Int): Array<OrgPublishStatus?> {
                    return arrayOfNulls(size)
                }
            }

            // Unknown values fall back to PUBLISHED
            fun from(value: Int): OrgPublishStatus {
                // For example, from(2) gives PAUSE, while from(0) or from(4) matches no entry.
                return entries.firstOrNull { it.value == value } ?: PUBLISHED
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel's read order exactly, since fields are read back
     * purely by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(threadNo)
        dest.writeString(jobNo)
        dest.writeString(orgName)
        dest.writeString(jobName)
        dest.writeString(iconUrl)
        dest.writeString(callDate)
        // The status is written inline through its own writeToParcel, so CREATOR reads it with
        // OrgPublishStatus.CREATOR at the same position, between callDate and missCount.
        orgPublishStatus.writeToParcel(dest, flags)
        // missCount is a var, so the parcel captures its value at the moment of writing.
        dest.writeInt(missCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallHistoryThread> = object : Parcelable.Creator<CallHistoryThread> {

            // Each readString uses !! because every field is non-null. A parcel holding a null
            // string in any slot throws here.
            override fun createFromParcel(source: Parcel): CallHistoryThread {
                return CallHistoryThread(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    OrgPublishStatus.CREATOR.createFromParcel(source),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<CallHistoryThread?> {
                return arrayOfNulls(size)
            }
        }
    }
}
