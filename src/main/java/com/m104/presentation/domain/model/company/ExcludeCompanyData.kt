/*
 * Holds a company's number and name; @Parcelize generates the Parcelable code, so it can be passed
 * through a Bundle.
 */
package com.m104.presentation.domain.model.company

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExcludeCompanyData(
    val companyNo: String,
    val companyName: String,
) : Parcelable
