/*
 * Formats epoch-millisecond timestamps into interview date and time labels, and checks whether
 * location permission is granted. All formatting uses the device's default locale and time zone.
 * The permission checks are combined so that either fine or coarse access counts.
 */
package com.m104.presentation.feature.interview

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.m104.presentation.extension.dayOfWeekChinese
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Builds "date (weekday) HH:mm". The date part is MM.dd for INTERVIEW_LIST and yyyy.MM.dd for
 * INTERVIEW_DETAIL. The weekday comes from a Calendar set to the same instant, so all three parts
 * describe one moment.
 */
fun Long.toFormattedDateString(type: InterviewType): String {
    val dateFormat =
        when (type) {
            InterviewType.INTERVIEW_LIST -> SimpleDateFormat("MM.dd", Locale.getDefault())
            InterviewType.INTERVIEW_DETAIL -> SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        }
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    val date = Date().apply { time = this@toFormattedDateString }
    val dateString = dateFormat.format(date)
    val timeString = timeFormat.format(date) // 使用獨立的 timeFormat
    val calendar =
        Calendar.getInstance().apply {
            timeInMillis = this@toFormattedDateString
        }
    val dayOfWeekChinese = calendar.dayOfWeekChinese()
    return "$dateString ($dayOfWeekChinese) $timeString"
}

fun Long.toFormattedTimeString(): String {
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    val date = Date().apply { time = this@toFormattedTimeString }
    return timeFormat.format(date)
}

/**
 * True when either permission is granted. Fine is checked first, so coarse is only queried when
 * fine is denied.
 */
fun Context.hasLocationPermission(): Boolean = hasFineLocationPermission() || hasCoarseLocationPermission()

fun Context.hasFineLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION,
    ) == PackageManager.PERMISSION_GRANTED

fun Context.hasCoarseLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    ) == PackageManager.PERMISSION_GRANTED
