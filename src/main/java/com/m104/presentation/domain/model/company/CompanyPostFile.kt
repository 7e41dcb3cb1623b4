/*
 * Holds one post attachment; its two checks read only fileType and filePreview.
 */
package com.m104.presentation.domain.model.company

/**
 * 文章連結的附件（例如 圖片、影片、音訊、檔案)
 * */

data class CompanyPostFile (
    val fileType: CompanyPostFileType,
    val fileName: String,
    val fileUrl: String,
    val filePreview: String
) {

    /**圖片 或 影片 或 音訊 */
    fun hasPreviewImage(): Boolean {
        // AUDIO and LINK_VIDEO pass even with an empty filePreview; other types need a non-empty
        // filePreview.
        return filePreview.isNotEmpty() ||
                fileType == CompanyPostFileType.AUDIO ||
                fileType == CompanyPostFileType.LINK_VIDEO;
    }

    /**影片*/
    fun isVideoOrLinkType(): Boolean {
        // Plain LINK is not counted here.
        return fileType == CompanyPostFileType.VIDEO ||
                fileType == CompanyPostFileType.LINK_VIDEO
    }
}
