/*
 * Gson-mapped consultant entry whose nullable raw fields are read only through getters that turn
 * null into an empty string, so callers never handle missing values.
 */
package com.m104.presentation.feature.c_profile.view.gift

import com.google.gson.annotations.SerializedName

data class ConsultantModel(
    @SerializedName("GIVER_NAME") private val giverNameDef: String?,
    @SerializedName("GIVER_JOB") private val giverJobDef: String?,
    @SerializedName("GIVER_COMPAMY") private val giverCompanyDef: String?,
    @SerializedName("GIVER_IMAGE_URL") private val giverImageUrlDef: String?,
    @SerializedName("GIVER_NAVIGATOR_URL") private val giverNavigatorUrlDef: String?,
    var giverImageResId: Int = 0
) {
    val giverName: String
        get() = giverNameDef ?: ""

    val giverJob: String
        get() = giverJobDef ?: ""

    val giverCompany: String
        get() = giverCompanyDef ?: ""

    val giverImageUrl: String
        get() = giverImageUrlDef ?: ""

    val giverNavigatorUrl: String
        get() = giverNavigatorUrlDef ?: ""
}
