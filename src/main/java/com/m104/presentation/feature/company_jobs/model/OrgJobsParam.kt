/*
 * Packs the query for one organization's job list into a Parcelable so it can travel between
 * Android components. Its companion also holds string key constants named after the fields.
 */
package com.m104.presentation.feature.company_jobs.model

import android.os.Parcel
import android.os.Parcelable

import com.m104.presentation.domain.model.job.JobRole

data class OrgJobsParam(
    val orgNo: String,
    val jobCat: String,
    val areaCat: String,
    val orderType: CompanyJobsSortType,
    val keyword: String,
    val jobSource: String,
    val jobRole: JobRole?
) : Parcelable {
    companion object {
        /**
         * Inside the class, a bare orgNo, jobCat or areaCat resolves to the property, not to these
         * keys.
         */
        const val orgNo = "custno"
        const val jobCat = "jobcat"
        const val areaCat = "areacat"
        const val order = "order"
        const val acs = "asc"
        const val keyword = "jobName"
        const val role = "role"
        @JvmField
        val CREATOR: Parcelable.Creator<OrgJobsParam> = Creator()

        fun default() = OrgJobsParam("", "", "", CompanyJobsSortType.COMPANY, "", "", null)
    }

    override fun describeContents(): Int = 0

    /**
     * Values are written in the order createFromParcel reads them, so reordering either side
     * shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orgNo)
        dest.writeString(jobCat)
        dest.writeString(areaCat)
        orderType.writeToParcel(dest, flags)
        dest.writeString(keyword)
        dest.writeString(jobSource)
        // A 0 or 1 flag tells the reader whether a JobRole follows, so a null role writes only the
        // flag.
        dest.writeInt(if (jobRole == null) 0 else 1)
        jobRole?.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<OrgJobsParam> {
        override fun createFromParcel(parcel: Parcel) =
            OrgJobsParam(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                CompanyJobsSortType.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else JobRole.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<OrgJobsParam?> = arrayOfNulls(size)
    }
}
