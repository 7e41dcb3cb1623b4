/*
 * Holds a resume's analysis report as a use case result payload and makes it Parcelable by hand,
 * so it can be passed in a Bundle or Intent. writeToParcel and Creator.createFromParcel must
 * mirror each other field for field and in the same order: resume number, resume type, then a
 * count followed by each suggestion. Adding a field means changing both sides together.
 */
package com.m104.presentation.domain.function.job.interactor.model

import android.os.Parcel
import android.os.Parcelable
import com.m104.presentation.feature.resume_analysis_improvement.model.ResumeAnalysisImprovementSuggestionsData
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.UseCaseResult

class GetResumeAnalysisReportResult : UseCaseResult<GetResumeAnalysisReportResult.Data>() {

    data class Data(
        val resumeNo: String,
        val resumeType: ResumeType,
        val report: List<ResumeAnalysisImprovementSuggestionsData>,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(resumeNo)
            resumeType.writeToParcel(dest, flags)
            // The size goes first so the reader knows how many suggestions to read back. An empty
            // report writes only 0.
            dest.writeInt(report.size)
            report.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        class Creator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // The !! holds for parcels made by writeToParcel, because resumeNo is non-null
                // there.
                val resumeNo = parcel.readString()!!
                val resumeType = ResumeType.CREATOR.createFromParcel(parcel)
                val length = parcel.readInt()
                // Presized with the count; a count of 0 gives an empty list.
                val list = ArrayList<ResumeAnalysisImprovementSuggestionsData>(length)
                repeat(length) {
                    list.add(ResumeAnalysisImprovementSuggestionsData.CREATOR.createFromParcel(parcel))
                }

                return Data(
                    resumeNo,
                    resumeType,
                    list,
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
