/*
 * Intro tabs in display order. Each holds its title string resource and serves as the tab's tag
 * for choosing the content.
 */
package com.m104.presentation.feature.notify_user.setting

import com.m104.presentation.R

enum class CompanyContactUserSettingIntroTab(
    val titleRes: Int
) {
    HOW_TO_USE(
        titleRes = R.string.how_to_use
    ),
    HOW_TO_ADJUST_PREFERENCES(
        titleRes = R.string.how_to_adjust_preferences
    )
}
