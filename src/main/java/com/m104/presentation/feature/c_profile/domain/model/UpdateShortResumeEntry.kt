/*
 * Gson-mapped result of a short-resume update, with JvmName accessors so that Java sees
 * getIsCompleted and setIsCompleted.
 */
package com.m104.presentation.feature.c_profile.domain.model

import com.google.gson.annotations.SerializedName

class UpdateShortResumeEntry {
    @get:JvmName("getIsCompleted")
    @set:JvmName("setIsCompleted")
    @SerializedName("IS_COMPLETED")
    var isCompleted: Boolean = false

    @SerializedName("PROGRESS_TOTAL")
    var progressTotal: Int = 0
}
