/*
 * Gson model holding the optional resume and career blocks, either of which can be null.
 */
package com.m104.presentation.feature.my_profile.options

import com.google.gson.annotations.SerializedName

data class MyProfileOptionRemoteData(
    @SerializedName("myProfileResume")
    val myProfileResume: MyProfileResumeRemoteData?,
    @SerializedName("career")
    val career: CareerRemoteData?,
)
