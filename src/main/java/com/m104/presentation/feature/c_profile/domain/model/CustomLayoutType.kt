/*
 * Lists the resume layout styles, each paired with the integer code stored for it.
 */
package com.m104.presentation.feature.c_profile.domain.model

/**
 * 自定義履歷版型
 * */
enum class CustomLayoutType(val value: Int) {
    Default(0),//預設
    Classic(1),//經典
    LargeBanner(2),//大圖
    PlainText(3),//純文字
    PurePicture(4),//純圖片
    MagazineStyle(5);//雜誌風
}
