/*
 * Lets a debug menu row report which feature type was tapped.
 */
package com.m104.presentation.debug.list

/**
 * 偵錯模式 - 選單 callback
 */
interface DebugListCallback {
    fun onClickDebugItem(type: DebugListType)
}
