/*
 * Holds one resume's data and lets it move between Android components by Java serialization or by
 * parcel. The companion's generate() builds a blank placeholder, and the small predicates turn
 * progress and status into yes/no checks. Parcel writing and the nested Creator must handle fields
 * in exactly the same order, since a parcel carries no field names.
 */
package com.m104.presentation.domain.function.user.interactor.model

import android.os.Parcel
import android.os.Parcelable
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.base.BaseModel
import java.io.Serializable

data class Resume(
    val resumeNo: String,
    val name: String,
    val appearDate: String,
    val resumeType: ResumeType,
    val progress: Int,
    val isOpen: Boolean,
    val isMaster: Boolean,
    val isIncomplete: Boolean,
    val status: Status,
    val downloadName: String,
    val downloadLink: String,
    val previewLink: String,
    val printLink: String,
    val updateTime: String
) : BaseModel, Serializable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Resume> = Creator()

        /**
         * Builds a blank resume with empty strings, progress 0, every flag false, NORMAL type and
         * OFF status.
         */
        @JvmStatic
        fun generate(): Resume {
            return Resume(
                "",
                "",
                "",
                ResumeType.NORMAL,
                0,
                false,
                false,
                false,
                Status.OFF,
                "",
                "",
                "",
                "",
                ""
            )
        }
    }

    /**
     * The id comes from resumeNo, so two resumes with the same number share an id.
     */
    override fun getId(): String =
        resumeNo


    /**
     * A resume counts as completed at a progress of 60 or more, so 59 gives false and 60 gives
     * true.
     */
    fun isResumeCompleted(): Boolean {
        return progress >= 60
    }


    fun isStatusOn(): Boolean {
        return status == Status.ON
    }

    fun isStatusIncomplete(): Boolean {
        return status == Status.INCOMPLETE
    }

    fun isStatusOff(): Boolean {
        return status == Status.OFF
    }

    fun isStatusSemiOn(): Boolean {
        return status == Status.SEMI_ON
    }

    /**
     * INCOMPLETE's status string is "LEADS" rather than its name, but parcels store and read the
     * constant name.
     */
    enum class Status(val status: String) {
        ON("ON"), OFF("OFF"), SEMI_ON("SEMI_ON"), INCOMPLETE("LEADS")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in constructor order, with booleans written as 1 or 0 and status written by
     * its name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resumeNo)
        dest.writeString(name)
        dest.writeString(appearDate)
        // The type writes itself inline here, so the Creator reads it back at the same point.
        resumeType.writeToParcel(dest, flags)
        dest.writeInt(progress)
        dest.writeInt(if (isOpen) 1 else 0)
        dest.writeInt(if (isMaster) 1 else 0)
        dest.writeInt(if (isIncomplete) 1 else 0)
        dest.writeString(status.name)
        dest.writeString(downloadName)
        dest.writeString(downloadLink)
        dest.writeString(previewLink)
        dest.writeString(printLink)
        dest.writeString(updateTime)
    }

    class Creator : Parcelable.Creator<Resume> {
        /**
         * The !! calls throw if a string slot holds null, and valueOf throws on an unknown status
         * name.
         */
        override fun createFromParcel(parcel: Parcel): Resume {
            val resumeNo = parcel.readString()!!
            val name = parcel.readString()!!
            val appearDate = parcel.readString()!!
            val resumeType = ResumeType.CREATOR.createFromParcel(parcel)
            val progress = parcel.readInt()
            val isOpen = parcel.readInt() != 0
            val isMaster = parcel.readInt() != 0
            val isIncomplete = parcel.readInt() != 0
            val status = Status.valueOf(parcel.readString()!!)
            val downloadName = parcel.readString()!!
            val downloadLink = parcel.readString()!!
            val previewLink = parcel.readString()!!
            val printLink = parcel.readString()!!
            val updateTime = parcel.readString()!!
            return Resume(
                resumeNo, name, appearDate, resumeType, progress, isOpen, isMaster,
                isIncomplete, status, downloadName, downloadLink, previewLink, printLink,
                updateTime
            )
        }

        override fun newArray(size: Int): Array<Resume?> {
            return arrayOfNulls(size)
        }
    }
}
