/*
 * Lets a clip-board row report the text the user tapped to copy.
 */
package com.m104.presentation.debug.clip_board

/**
 * 偵錯模式 - 剪貼簿 Callback
 */
interface DebugClipBoardCallback {
    fun onClickCopy(copyContent: String)
}
