package com.m104.presentation.feature.c_profile.view.utils.url_parser

/**
 * 建立 [HtmlMetaResult] 用來回傳處理結果給上層
 * - [data] : 解析後的資料
 * - [isSuccess] : 判斷解析是否成功
 * - [errorMessageRes] : 回傳後要顯示的錯誤訊息
 * */
data class HtmlMetaResult(
        val data: HtmlMetaModel = HtmlMetaModel(),
        var isSuccess: Boolean = false,
        var errorMessageRes: Int = 0
)
