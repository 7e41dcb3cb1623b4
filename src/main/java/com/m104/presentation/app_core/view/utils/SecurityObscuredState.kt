/*
 * A single mutable flag, shared process-wide and starting as true.
 */
package com.m104.presentation.app_core.view.utils

// 記錄 App 是否處於 resumed 狀態
object SecurityObscuredState {
    @JvmStatic
    var isAppResumed: Boolean = true
}
