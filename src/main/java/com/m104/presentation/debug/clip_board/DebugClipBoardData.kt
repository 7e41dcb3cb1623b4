package com.m104.presentation.debug.clip_board

/**
 * 偵錯模式 - 剪貼簿資訊 資料
 *
 * @see DebugClipBoardViewHolder binding
 */
data class DebugClipBoardData(
    val title: String,
    val copyContent: String
)
