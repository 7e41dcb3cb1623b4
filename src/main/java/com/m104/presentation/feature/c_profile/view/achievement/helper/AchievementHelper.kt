/*
 * Clears an achievement URL that holds only a bare scheme. It changes and returns the same entry,
 * and null passes through unchanged.
 */
package com.m104.presentation.feature.c_profile.view.achievement.helper

import com.m104.presentation.feature.c_profile.domain.model.AchievementEntry

object AchievementHelper {
    @JvmStatic
    fun excludeUrlDefaultValue(mData: AchievementEntry?): AchievementEntry? {
        if (mData != null) {
            //過濾網址
            if (mData.url == "https://" || mData.url == "http://") {
                mData.url = ""
            }
        }
        return mData
    }
}
