/*
 * UseCaseResult whose payload is a list of school Data entries; each entry is Parcelable, so the
 * list can be put in a Bundle or Intent.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import android.os.Parcelable

import com.m104.presentation.model.UseCaseResult

import kotlinx.parcelize.Parcelize

class SearchSchoolResult : UseCaseResult<List<SearchSchoolResult.Data>>() {
    @Parcelize
    data class Data(
        val schoolNo: String,
        val schoolName: String,
        val countryNo: String,
    ) : Parcelable
}
