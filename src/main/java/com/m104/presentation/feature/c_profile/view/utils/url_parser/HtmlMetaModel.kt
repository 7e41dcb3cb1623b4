package com.m104.presentation.feature.c_profile.view.utils.url_parser

/**
 * 建立 [HtmlMetaModel] 用來儲存解析 Open Graph 網頁 meta 資訊後的資料
 * */
data class HtmlMetaModel(
        var title: String? = null,
        var desc: String? = null,
        var image: String? = null,
        var url: String? = null
)
