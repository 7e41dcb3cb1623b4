/*
 * Carries the resume's identity and flags as parsed by Gson. The raw switch status is private and
 * is read only as a ResumeStatus.
 */
package com.m104.presentation.feature.c_profile.domain.model

import com.google.gson.annotations.SerializedName
import com.m104.presentation.feature.c_profile.view.model.ResumeStatus

import java.io.Serializable

class ShortResumeInfoEntry : Serializable, Cloneable {
    /**
     * The JvmName annotations fix the Java accessor names as getIsOnlyResume and setIsOnlyResume.
     */
    @SerializedName("IS_ONLY_RESUME")
    @get:JvmName("getIsOnlyResume")
    @set:JvmName("setIsOnlyResume")
    var isOnlyResume: Boolean = false

    @SerializedName("VERSION_NO")
    var versionNo: String? = null

    @SerializedName("IS_MASTER")
    @get:JvmName("getIsMaster")
    @set:JvmName("setIsMaster")
    var isMaster: Boolean = false

    @SerializedName("RESUME_NAME")
    var resumeName: String? = null

    @SerializedName("SWITCH_STATUS")
    private var switchStatus: String? = null

    /**
     * A null switch status is turned into an empty string before lookup, so getFromApiValue never
     * receives null.
     */
    fun getResumeStatus(): ResumeStatus = ResumeStatus.getFromApiValue(switchStatus.orEmpty())

    fun setSwitchStatus(switchStatus: String?) {
        this.switchStatus = switchStatus
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
