/*
 * Gson maps the JSON key short_resume_category onto data, a list of string arrays.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.model

import com.google.gson.annotations.SerializedName

data class ShortResumeExpJobCatEntity(

    @SerializedName("short_resume_category")
    val data: MutableList<Array<String>>
)
