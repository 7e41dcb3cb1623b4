/*
 * Carries one suggestion type and its compliance status across a Parcel by writing each enum's
 * name as a string and restoring it with valueOf in the same order.
 */
package com.m104.presentation.feature.resume_analysis_improvement.model

import android.os.Parcel
import android.os.Parcelable

data class ResumeAnalysisImprovementSuggestionsData(
    val type: ResumeAnalysisImprovementSuggestionsType,
    val status: ResumeAnalysisImprovementSuggestionsTypeStatus
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Order matters: type is written before status, and createFromParcel reads them back in that
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(type.name)
            writeString(status.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResumeAnalysisImprovementSuggestionsData> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ResumeAnalysisImprovementSuggestionsData(
                ResumeAnalysisImprovementSuggestionsType.valueOf(readString()!!),
                ResumeAnalysisImprovementSuggestionsTypeStatus.valueOf(readString()!!)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ResumeAnalysisImprovementSuggestionsData>(size)
    }
}
