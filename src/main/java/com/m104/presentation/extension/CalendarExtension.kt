/*
 * Maps the Calendar's day of week to its one-character Chinese name, returning an empty string for
 * any value outside Sunday to Saturday.
 */
package com.m104.presentation.extension

import java.util.Calendar

/**
 * 星期的中文區域化顯示
 */
fun Calendar.dayOfWeekChinese(): String {
    return when (get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> "日"
        Calendar.MONDAY -> "一"
        Calendar.TUESDAY -> "二"
        Calendar.WEDNESDAY -> "三"
        Calendar.THURSDAY -> "四"
        Calendar.FRIDAY -> "五"
        Calendar.SATURDAY -> "六"
        else -> ""
    }
}
