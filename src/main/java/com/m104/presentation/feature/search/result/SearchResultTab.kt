/*
 * Defines the two search result tabs, each with a pager position and a title string resource. Each
 * tab is written to a Parcel as its constant name and restored with valueOf. Renaming a constant
 * therefore makes valueOf throw on parcels written under the old name.
 */
package com.m104.presentation.feature.search.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.m104.presentation.R

enum class SearchResultTab(
    val index: Int,
    @StringRes
    val textRes: Int
) : Parcelable {
    JOB(0, R.string.txt_search_result_tab_for_job_title),
    COMPANY(1, R.string.txt_search_result_tab_for_org_title);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SearchResultTab> {
        override fun createFromParcel(source: Parcel): SearchResultTab = SearchResultTab.valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<SearchResultTab?> = arrayOfNulls(size)
    }
}
