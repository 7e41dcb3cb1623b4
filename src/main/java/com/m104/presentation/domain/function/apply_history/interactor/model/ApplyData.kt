/*
 * Holds one application-history record as an immutable value that can be passed between Android
 * components as a Parcelable or through Java serialization. writeToParcel and createFromParcel
 * must stay in lockstep, because fields are written and read in one fixed order. Adding, removing
 * or reordering a property means editing both sides together.
 */
package com.m104.presentation.domain.function.apply_history.interactor.model

import android.os.Parcel
import android.os.Parcelable
import com.m104.presentation.model.base.BaseModel
import java.io.Serializable

data class ApplyData(
    val applyNo: String,
    val jobNo: String,
    val jobName: String,
    val applyDate: String,
    val orgNo: String,
    val orgName: String,
    val isJobOpen: Boolean,
    val coarseLocation: String,
    val salary: String,
    val seniorityReq: String,
    val isOrgRead: Boolean,
    val isOrgReplied: Boolean,
    val source: String,
    val displayAction: ApplyDisplayAction,
    val resumeNo: String,
    val snapshotId: Long,
    val replyStatus: String,
    val applyDisplayType: ApplyDisplayType,
    val replyDays: Int
) : BaseModel, Serializable, Parcelable {

    /**
     * The BaseModel identity comes from applyNo alone, and the other fields do not affect it.
     */
    override fun getId(): String =
        applyNo

    //判斷 source, 哪種入口進入應徵紀錄
    enum class UiSource {
        V1_AD_LINK,
        V1_ANALYTICS,
        V1_RESUME,
        V1_APPLY_RECORD,
        V2_BOTTOM,
        V2_ADDRESS,
        V2_CONTACT
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(applyNo)
            writeString(jobNo)
            writeString(jobName)
            writeString(applyDate)
            writeString(orgNo)
            writeString(orgName)
            // Flags are stored as ints, 1 or 0. createFromParcel treats any non-zero value as
            // true.
            writeInt(if (isJobOpen) 1 else 0)
            writeString(coarseLocation)
            writeString(salary)
            writeString(seniorityReq)
            writeInt(if (isOrgRead) 1 else 0)
            writeInt(if (isOrgReplied) 1 else 0)
            writeString(source)
            // writeParcelable records the concrete class before its data, so the reader can pick
            // the right subclass CREATOR, for example CancelApply rather than NoAction.
            writeParcelable(displayAction, flags)
            writeString(resumeNo)
            writeLong(snapshotId)
            writeString(replyStatus)
            writeParcelable(applyDisplayType, flags)
            writeInt(replyDays)
        }
    }

    companion object CREATOR : Parcelable.Creator<ApplyData> {
        override fun createFromParcel(parcel: Parcel): ApplyData {
            return parcel.run {
                // Reads must follow the exact write order above. Each readString and
                // readParcelable result is asserted non-null with !!, so a null read throws
                // NullPointerException instead of producing a record.
                ApplyData(
                    applyNo = readString()!!,
                    jobNo = readString()!!,
                    jobName = readString()!!,
                    applyDate = readString()!!,
                    orgNo = readString()!!,
                    orgName = readString()!!,
                    isJobOpen = readInt() != 0,
                    coarseLocation = readString()!!,
                    salary = readString()!!,
                    seniorityReq = readString()!!,
                    isOrgRead = readInt() != 0,
                    isOrgReplied = readInt() != 0,
                    source = readString()!!,
                    displayAction = readParcelable(ApplyData::class.java.classLoader)!!,
                    resumeNo = readString()!!,
                    snapshotId = readLong(),
                    replyStatus = readString()!!,
                    applyDisplayType = readParcelable(ApplyData::class.java.classLoader)!!,
                    replyDays = readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<ApplyData?> {
            return arrayOfNulls(size)
        }
    }
}
