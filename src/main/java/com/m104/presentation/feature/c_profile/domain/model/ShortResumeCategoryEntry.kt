/*
 * Gson target for a nullable list of category groups read from the SHORT_RESUME_GROUP key.
 */
package com.m104.presentation.feature.c_profile.domain.model

import com.google.gson.annotations.SerializedName

class ShortResumeCategoryEntry {
    @SerializedName("SHORT_RESUME_GROUP")
    var shortResumeGroup: List<ShortResumeCategoryGroupEntry>? = null
}
