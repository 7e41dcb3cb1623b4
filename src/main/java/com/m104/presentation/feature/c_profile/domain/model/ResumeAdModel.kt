/*
 * Wraps a BaseAdModel in one of four ad kinds, so callers can branch on the sealed type with an
 * exhaustive when. Each subclass parcels only its wrapped BaseAdModel and hands both writing and
 * reading to BaseAdModel. The subclass itself is never written, so whoever unparcels must already
 * know which subclass's CREATOR to call.
 */
package com.m104.presentation.feature.c_profile.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.m104.presentation.model.BaseAdModel

/**
 * The sealed parent has no creator of its own. Each subclass's companion is named CREATOR, which
 * exposes it to Android as the static CREATOR field that Parcelable lookup needs.
 */
sealed class ResumeAdModel : Parcelable {

    data class WageAdModel(
        val adModel: BaseAdModel
    ): ResumeAdModel() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes only the BaseAdModel's data. createFromParcel reads it back through
            // BaseAdModel.CREATOR, so both sides stay in step as long as BaseAdModel's own pair
            // does.
            adModel.writeToParcel(parcel, flags)
        }
        companion object CREATOR: Parcelable.Creator<WageAdModel> {
            override fun createFromParcel(parcel: Parcel): WageAdModel {
                return WageAdModel(parcelableCreator<BaseAdModel>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<WageAdModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Same parcel layout as WageAdModel, so the bytes written by one subclass can be read by any
     * other subclass's CREATOR without error.
     */
    data class NabiSkillAdModel(
        val adModel: BaseAdModel
    ): ResumeAdModel() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            adModel.writeToParcel(parcel, flags)
        }
        companion object CREATOR: Parcelable.Creator<NabiSkillAdModel> {
            override fun createFromParcel(parcel: Parcel): NabiSkillAdModel {
                return NabiSkillAdModel(parcelableCreator<BaseAdModel>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<NabiSkillAdModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Parcels exactly like the other subclasses: the wrapped BaseAdModel and nothing else.
     */
    data class ResumeLanguageAdModel(
        val adModel: BaseAdModel
    ): ResumeAdModel() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            adModel.writeToParcel(parcel, flags)
        }
        companion object CREATOR: Parcelable.Creator<ResumeLanguageAdModel> {
            override fun createFromParcel(parcel: Parcel): ResumeLanguageAdModel {
                return ResumeLanguageAdModel(parcelableCreator<BaseAdModel>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ResumeLanguageAdModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Parcels exactly like the other subclasses: the wrapped BaseAdModel and nothing else.
     */
    data class ResumeClinicAdModel(
        val adModel: BaseAdModel
    ): ResumeAdModel() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            adModel.writeToParcel(parcel, flags)
        }
        companion object CREATOR: Parcelable.Creator<ResumeClinicAdModel> {
            override fun createFromParcel(parcel: Parcel): ResumeClinicAdModel {
                return ResumeClinicAdModel(parcelableCreator<BaseAdModel>().createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ResumeClinicAdModel?> = arrayOfNulls(size)
        }
    }
}
