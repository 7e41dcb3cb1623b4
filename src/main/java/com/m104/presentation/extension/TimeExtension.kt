/*
 * Converts date-time strings to epoch milliseconds, reading them either as UTC with java.time or
 * in the device's default zone with SimpleDateFormat.
 */
package com.m104.presentation.extension

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * 將傳入的時間字串格式，轉換成系統時間的毫秒【pattern 預設 UTC 時間】
 * @param pattern 時間字串格式
 */
fun String.toMillSecond(pattern: String ="yyyy-MM-dd HH:mm:ss"): Long {
    val formatter = DateTimeFormatter.ofPattern(pattern)
    val dateTime = LocalDateTime.parse(this, formatter)
    // The fixed UTC offset makes "1970-01-01 00:00:01" give 1000 on any device; unparseable input
    // throws rather than returning a fallback.
    return dateTime.toInstant(ZoneOffset.UTC).toEpochMilli()

}

/**
 * 將傳入的時間字串格式，轉換成系統時間的毫秒【pattern 預設系統時區時間】
 * @param pattern 時間字串格式
 */
fun String.toMillSecondForLocale(pattern: String ="yyyy-MM-dd HH:mm:ss"): Long {
    return try {
        // Parses in the default time zone, so the same string yields different millis on devices
        // in different zones.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        val date = sdf.parse(this)
        // A null parse result or any exception yields 0L instead of throwing.
        date?.time ?: 0L
    } catch (e: Exception) {
        return 0L
    }
}
