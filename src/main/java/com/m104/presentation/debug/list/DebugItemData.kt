package com.m104.presentation.debug.list

/**
 * 偵錯模式 - Item 列表資料
 */
data class DebugItemData(
    val type: DebugListType,
    val title: String,
    val content: String,
    val icon: Int,
)
