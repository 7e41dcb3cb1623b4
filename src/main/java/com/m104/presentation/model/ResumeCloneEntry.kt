/*
 * Holds one resume entry that Gson fills from uppercase JSON keys; resumeType carries no
 * SerializedName and starts as NORMAL.
 */
package com.m104.presentation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ResumeCloneEntry : Serializable {
    @SerializedName("RESUME_NAME")
    var resumeName: String? = null

    @SerializedName("IS_MASTER")
    var isMaster: Boolean = false

    @SerializedName("VERSION_NO")
    var versionNo: String? = null

    @SerializedName("MAP_SHORT_RESUME_CATEGORY")
    var mapShortResumeCategory: List<String>? = null
    var resumeType: ResumeType = ResumeType.NORMAL
}
