/*
 * Gson-mapped payload holding a title, a description and a list of consultant entries.
 */
package com.m104.presentation.feature.c_profile.view.gift

import com.google.gson.annotations.SerializedName

data class BigGiftModel(
    @SerializedName("TITLE") var title: String,
    @SerializedName("DESCRIPTION") var description: String,
    @SerializedName("LIST") var list: ArrayList<ConsultantModel>
)
