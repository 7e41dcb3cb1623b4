/*
 * Gives each label piece the text it adds to a content description.
 */
package com.m104.presentation.content_desc

/**
 * 用於 Android UI test，透過唯一辨識名稱來定位 UI 元件
 */
interface ContentDescriptionTag {
    fun tag(): String
}
