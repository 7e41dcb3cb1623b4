/*
 * Lists the main screen's tabs; each entry pairs a title string resource, a drawable icon and a
 * fixed pageName string.
 */
package com.m104.presentation.view.fragment.primary

import androidx.annotation.DrawableRes
import com.m104.presentation.R

/**
 * Declaration order sets each tab's ordinal and the order returned by entries and values().
 */
enum class MainTab(
    val tabNameRes: Int,
    @DrawableRes val iconRes: Int,
    val pageName: String
){
    JOB(
        R.string.tab_title_recommended_jobs,
        R.drawable.selector_main_tab_job_icon,
        "V2\u63a8\u85a6\u5de5\u4f5c\u5217\u8868"
    ),
    COMPANY(
        R.string.main_tab2_title,
        R.drawable.selector_main_tab_company,
        "\u627e\u516c\u53f8"
    ),
    NOTIFICATION(
        R.string.tab_title_notification_list,
        R.drawable.selector_main_tab_notification,
        "\u67e5\u901a\u77e5"
    ),
    DIRECTION(
        R.string.tab_title_growing,
        R.drawable.selector_main_tab_direction,
        "\u6210\u9577"
    ),
    ME(
        R.string.tab_title_my_profile,
        R.drawable.selector_main_tab_me,
        "\u95dc\u65bc\u6211"
    ),
}
