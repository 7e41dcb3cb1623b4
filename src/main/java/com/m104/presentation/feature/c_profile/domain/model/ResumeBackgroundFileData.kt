/*
 * Mutable holder for a resume background's colour and file details: type, id, URL, thumbnail URL
 * and thumbnail status.
 */
package com.m104.presentation.feature.c_profile.domain.model

data class ResumeBackgroundFileData(
    var backgroundColor: String? = null, //背景顏色
    var fileType: Int = 0, //背景內容類型
    var fileId: String? = null, //背景檔案id
    var fileUrl: String? = null, //背景檔案url
    var fileThumbnailUrl: String? = null, //背景檔案縮圖
    var fileThumbnailStatus: Int = 0, //縮圖狀態
)
