/*
 * Wraps a cover letter model in a Parcelable so it can be passed between Android components. The
 * secondary constructor copies every field from any CoverLetterModel. writeToParcel writes the
 * five fields as strings, and CREATOR reads them back in the same order, turning the stored enum
 * name back into a CoverLetterType.
 */
package com.m104.presentation.feature.apply.model

import android.os.Parcel
import android.os.Parcelable
import com.m104.presentation.domain.model.CoverLetterModel
import com.m104.presentation.domain.model.CoverLetterType

class CoverLetter(override val letterId: String,
                  override val title: String,
                  override var content: String,
                  override val type: CoverLetterType,
                  override var formatUpdateTime: String)
    : CoverLetterModel(letterId, title, content, type, formatUpdateTime), Parcelable {

    constructor(coverLetterModel: CoverLetterModel)
            : this(coverLetterModel.letterId,
            coverLetterModel.title,
            coverLetterModel.content,
            coverLetterModel.type,
            coverLetterModel.formatUpdateTime)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(letterId)
            writeString(title)
            writeString(content)
            writeString(type.name)
            writeString(formatUpdateTime)
        }
    }

    companion object CREATOR : Parcelable.Creator<CoverLetter> {
        override fun createFromParcel(parcel: Parcel): CoverLetter
                = with(parcel) {
            // Reads must follow the exact order used in writeToParcel, because swapping two writes
            // would silently swap the fields on the receiving side.
            CoverLetter(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    CoverLetterType.valueOf(readString()!!),
                    readString()!!
            )
        }

        override fun newArray(size: Int): Array<CoverLetter?> = arrayOfNulls(size)
    }
}
