/*
 * Holds the data for creating a resume, read by Gson, with the two lists mapped from upper-case
 * JSON keys; featureList switches optional create options on.
 */
package com.m104.presentation.feature.c_profile.domain.model

import com.google.gson.annotations.SerializedName
import com.m104.presentation.model.ResumeCloneEntry

data class GetCreateResumeData(
    @SerializedName("CLONE_LIST") val cloneList: List<ResumeCloneEntry>,
    @SerializedName("SHORT_RESUME_GROUP") val shortResumeGroupList: List<ShortResumeCategoryGroupEntry>,
    val shortResumeTypeTip: String,
    val featureList: List<CreateResumeFeature>,
    val uploadFileUiInfo: UploadAiResumeFileInfo
) {
    /**
     * Each check is true only when its enum value appears in featureList, so an empty list turns
     * both options off.
     */
    fun isUseShortCategory() = featureList.contains(CreateResumeFeature.USE_SHORT_CATEGORY)
    fun isCreateAiResumeEnable() = featureList.contains(CreateResumeFeature.USE_PDF_UPLOAD)
}
