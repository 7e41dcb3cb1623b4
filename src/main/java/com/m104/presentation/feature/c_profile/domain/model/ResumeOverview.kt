/*
 * Carries a resume list, upload settings and ad models, and flattens them into a Parcel so the
 * object can be passed between Android components. writeToParcel and CREATOR.createFromParcel must
 * agree field for field. Each list goes out as a size followed by its elements, with the strings
 * and booleans in between, and reading walks exactly that order. Adding, removing or reordering a
 * property means changing both methods together, or later reads pick up the wrong data.
 */
package com.m104.presentation.feature.c_profile.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.m104.presentation.domain.function.user.interactor.model.Resume
import com.m104.presentation.model.BaseAdModel

data class ResumeOverview(
    val resumeList: List<Resume>,
    val profileExampleUrl: String,
    val isNeedUploadApproval: Boolean,
    val uploadHint: String,
    val isShortResumeEnable: Boolean,
    val adModelList: List<BaseAdModel>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many Resume records to consume before
        // reaching the next field.
        dest.writeInt(resumeList.size)
        resumeList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(profileExampleUrl)
        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        dest.writeInt(if (isNeedUploadApproval) 1 else 0)
        dest.writeString(uploadHint)
        dest.writeInt(if (isShortResumeEnable) 1 else 0)
        dest.writeInt(adModelList.size)
        adModelList.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResumeOverview> = object : Parcelable.Creator<ResumeOverview> {
            override fun createFromParcel(parcel: Parcel): ResumeOverview {
                val resumeListSize = parcel.readInt()
                val resumeList = ArrayList<Resume>(resumeListSize)
                (0 until resumeListSize).forEach {
                    resumeList.add(Resume.CREATOR.createFromParcel(parcel))
                }
                val profileExampleUrl = parcel.readString()
                val isNeedUploadApproval = parcel.readInt() != 0
                val uploadHint = parcel.readString()
                val isShortResumeEnable = parcel.readInt() != 0
                val adModelListSize = parcel.readInt()
                val adModelList = ArrayList<BaseAdModel>(adModelListSize)
                (0 until adModelListSize).forEach {
                    adModelList.add(parcelableCreator<BaseAdModel>().createFromParcel(parcel))
                }
                return ResumeOverview(
                    resumeList = resumeList,
                    profileExampleUrl = profileExampleUrl!!,
                    isNeedUploadApproval = isNeedUploadApproval,
                    uploadHint = uploadHint!!,
                    isShortResumeEnable = isShortResumeEnable,
                    adModelList = adModelList
                )
            }

            override fun newArray(size: Int): Array<ResumeOverview?> {
                return arrayOfNulls(size)
            }
        }
    }
}
