/*
 * Models which action an application row shows: nothing, an analysis result, or a cancel-apply
 * option carrying a countdown. Each subclass has its own CREATOR, so it is restored through a read
 * that knows the concrete class, such as readParcelable after writeParcelable. The stateless
 * subclasses write one placeholder int, and their CREATORs consume exactly that int.
 */
package com.m104.presentation.domain.function.apply_history.interactor.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, a when over an ApplyDisplayAction can be exhaustive across these
 * three subclasses.
 */
sealed class ApplyDisplayAction(): Parcelable {

    /**
     * 無顯示
     */
    class NoAction(): ApplyDisplayAction() {
        override fun describeContents(): Int {
            return 0
        }

        // No state to write; a single marker int is stored
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply { writeInt(1) }
        }

        companion object CREATOR : Parcelable.Creator<NoAction> {
            override fun createFromParcel(parcel: Parcel): NoAction {
                // Reading the marker back is required, because skipping it would leave the
                // enclosing parcel's next field misaligned by one int.
                parcel.apply { readInt() }
                return NoAction()
            }

            override fun newArray(size: Int): Array<NoAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 顯示分析結果
     */
    class ApplyAnalyze(): ApplyDisplayAction() {
        override fun describeContents(): Int {
            return 0
        }

        // No state to write; a single marker int is stored
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply { writeInt(1) }
        }

        companion object CREATOR : Parcelable.Creator<ApplyAnalyze> {
            override fun createFromParcel(parcel: Parcel): ApplyAnalyze {
                parcel.apply { readInt() }
                return ApplyAnalyze()
            }

            override fun newArray(size: Int): Array<ApplyAnalyze?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 顯示撤回應徵
     */
    data class CancelApply(
        val countDown: Long
    ): ApplyDisplayAction() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * countDown is the only state and is written as a single long. createFromParcel reads it
         * back with readLong.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeLong(countDown)
            }
        }

        companion object CREATOR : Parcelable.Creator<CancelApply> {
            override fun createFromParcel(parcel: Parcel): CancelApply {
                return parcel.run {
                    CancelApply(readLong())
                }
            }

            override fun newArray(size: Int): Array<CancelApply?> {
                return arrayOfNulls(size)
            }
        }
    }
}
