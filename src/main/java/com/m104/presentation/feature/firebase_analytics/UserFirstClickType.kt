/*
 * Lists the places a user's first click can land, and gives each one the FADef.Value analytics
 * constant that identifies it. Callers choose an entry and read its value when they log.
 */
package com.m104.presentation.feature.firebase_analytics

import com.m104.presentation.firebase.analytics.FADef

/**
 * Each entry holds only its FADef.Value, and the enum does no logging itself. To track a new
 * first-click location, add an entry with its matching constant.
 */
enum class UserFirstClickType(val value: FADef.Value) {
    SEARCH_BAR(FADef.Value.FirstClickSearchBar),
    GOLD_BANNER(FADef.Value.FirstClickGoldBanner),
    ADDON_AD(FADef.Value.FirstClickAddonAd),
    MINI_BANNER(FADef.Value.FirstClickMiniBannerAd),
    RECENT_TAB(FADef.Value.FirstClickRecentTab),
    HIGH_REPLY_TAB(FADef.Value.FirstClickHighReplyTab),
    RECOMMEND_COMPANY_TAB(FADef.Value.FirstClickMainTabRecommendCompany),
    NOTIFICATION_TAB(FADef.Value.FirstClickMainTabNotification),
    JOB_DIRECTION_TAB(FADef.Value.FirstClickMainTabJobDirection),
    MY_PROFILE_TAB(FADef.Value.FirstClickMainTabMyProfile),
    RECOMMEND_JOB_LIST(FADef.Value.FirstClickRecommendJobList)
}
