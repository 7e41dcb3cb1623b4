/*
 * Compares a "yyyy-MM" string with the current year and month, using the default locale and time
 * zone, and provides small timestamp helpers. Any parse failure or exception gives false. The
 * current month counts as both "before now" and "after now": if it is now 2024-03, "2024-03"
 * returns true from both checks.
 */
package com.m104.presentation.util.helpers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeHelper {
    fun isYearMonthBeforeNow(dateString: String): Boolean {
        return try {
            val format = SimpleDateFormat("yyyy-MM", Locale.getDefault())
            // Strict parsing rejects values such as "2024-13" instead of rolling them over into
            // the next year.
            format.isLenient = false
            val targetDate = format.parse(dateString) ?: return false
            val targetCal = Calendar.getInstance().apply { time = targetDate }
            val currentCal = Calendar.getInstance()

            val targetYear = targetCal[Calendar.YEAR]
            val currentYear = currentCal[Calendar.YEAR]
            // Years are compared first. For example, with now 2024-03, "2023-12" returns true here
            // without looking at the month.
            if (targetYear < currentYear) return true
            if (targetYear > currentYear) return false

            val targetMonth = targetCal[Calendar.MONTH]
            val currentMonth = currentCal[Calendar.MONTH]
            // Inclusive comparison, so the current month returns true.
            targetMonth <= currentMonth
        } catch (e: Throwable) {
            false
        }
    }

    fun isYearMonthAfterNow(dateString: String): Boolean {
        return try {
            val format = SimpleDateFormat("yyyy-MM", Locale.getDefault())
            format.isLenient = false

            val targetDate = format.parse(dateString) ?: return false
            val targetCal = Calendar.getInstance().apply { time = targetDate }
            val currentCal = Calendar.getInstance()

            val targetYear = targetCal[Calendar.YEAR]
            val currentYear = currentCal[Calendar.YEAR]

            when {
                targetYear > currentYear -> true
                targetYear < currentYear -> false
                else -> {
                    val targetMonth = targetCal[Calendar.MONTH]
                    val currentMonth = currentCal[Calendar.MONTH]
                    // Inclusive comparison. With now 2024-03, "2024-03" and "2024-07" return true,
                    // while "2024-02" returns false.
                    targetMonth >= currentMonth
                }
            }
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Strict comparison, so equal timestamps return false.
     */
    infix fun Long.isAfter(timestamp: Long): Boolean {
        return this > timestamp
    }

    /**
     * Returns local midnight at the start of today in epoch milliseconds, using the device's
     * default time zone.
     */
    fun getStartOfTodayTimestamp(): Long {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }


}
