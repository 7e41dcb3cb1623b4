/*
 * Holds the default month and day for the education date pickers.
 */
package com.m104.presentation.feature.c_profile.view.edu

/**
 * 日期的類型
 *
 * @param month 月份
 * @param day 日期
 */
enum class EduDateTypeEnum(val month: Int, val day: Int) {

    /**
     * Months look zero-based, since 8 stands for September here.
     */
    StartDate(8, 1), // 入學日期 9月
    EndDate(5, 1) // 畢業/就學中日期 6月
}
