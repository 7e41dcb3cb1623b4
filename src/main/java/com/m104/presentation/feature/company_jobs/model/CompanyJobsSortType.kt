/*
 * Maps each sort choice to an order code and a search direction, and lets the choice travel in a
 * Parcel by its constant name.
 */
package com.m104.presentation.feature.company_jobs.model

import android.os.Parcel
import android.os.Parcelable

import com.m104.presentation.domain.function.job.repository.JobInfoRepository

/**
 * 排序條件
 *  公司優先排序： order = 8
 *  相似度排序   : order=99
 *  更新時間：order = 11，遞減或遞增
 */
enum class CompanyJobsSortType(val order: Int, val sort: JobInfoRepository.JobSearchAsc) :
    Parcelable {
    COMPANY(8, JobInfoRepository.JobSearchAsc.Descending),
    DATE_DESCENDING(11, JobInfoRepository.JobSearchAsc.Descending),
    /**
     * Both date sorts share order 11 and differ only by direction, so lookups must match both
     * values.
     */
    DATE_ASCENDING(11, JobInfoRepository.JobSearchAsc.Ascending),
    RECOMMEND(99, JobInfoRepository.JobSearchAsc.Descending);

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyJobsSortType> = Creator()

        /**
         * Returns the first constant matching both values and falls back to COMPANY otherwise, for
         * example order 11 with an unknown sort code.
         */
        fun getByOrderIdAndSort(orderId: Int, sort: Int): CompanyJobsSortType {
            entries.forEach {
                if (it.order == orderId && it.sort.sort() == sort) {
                    return it
                }
            }
            return COMPANY
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is stored, and createFromParcel rebuilds the constant with valueOf.
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<CompanyJobsSortType> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<CompanyJobsSortType?> = arrayOfNulls(size)
    }
}
