/*
 * Holds badge counts for each channel and builds new badge states from the currentBadgeNotify of
 * the UserManager singleton. The factories copy the current state with one push field changed.
 * When no state exists yet, they return an all-zero event, so callers always get a non-null event.
 * Nothing here writes back to UserManager.
 */
package com.m104.presentation.manager.model

import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.manager.UserManager

/**
 * App badge notify model.
 */
data class AppBadgeNotifyEvent(
        /**
         * 聯系人聯系
         */
        val mobileCall: Int,
        /**
         * 專屬推薦公司
         */
        val bcExclusive: Int,
        /**
         * 推薦公司
         */
        val bcGeneral: Int,
        /**
         * 誰看過我
         */
        val browsed: Int,
        /**
         * 感興趣的公司
         */
        val subscribed: Int,
        /**
         * 適合您的工作
         */
        val matched: Int,
        /**
         * 喊你來投
         */
        val recommend: Int,
        /**
         * 預約
         */
        val appointment: Int,
        /**
         * 推我去投遞
         */
        val browsedPush: Int,
        /**
         * 專屬推薦公司
         */
        val bcExclusivePush: Int,
        /**
         * 推薦公司
         */
        val bcGeneralPush: Int,
        /**
         * 爽約紀錄
         */
        val noShow: Int,
        /**
         * 懶惰寶
         */
        val noShowPush: Int,
        /**
         * 履歷健診
         */
        val resumeClinic: Int,
        /**
         * 程式內部 Tab
         */
        val discoveryTab: Int
) {
    companion object {

        /**
         * Marks the push flag of the given channel type on the current badge state
         */
        fun noticedPushEvent(type: CompanyNotifyUserChannelType): AppBadgeNotifyEvent {
            // EXCLUSIVE sets bcExclusivePush to 1, and GENERAL sets bcGeneralPush to 1. For
            // example, a state with bcGeneral 3 and bcGeneralPush 0 becomes bcGeneral 3 and
            // bcGeneralPush 1 under GENERAL.
            return when (type) {
                CompanyNotifyUserChannelType.EXCLUSIVE -> {
                    UserManager.getInstance().currentBadgeNotify?.copy(
                            bcExclusivePush = 1) ?: AppBadgeNotifyEvent.empty()
                }
                CompanyNotifyUserChannelType.GENERAL -> {
                    UserManager.getInstance().currentBadgeNotify?.copy(
                            bcGeneralPush = 1) ?: AppBadgeNotifyEvent.empty()
                }
                // ALL changes nothing. When no current state exists, every branch returns empty(),
                // so the push flag stays 0.
                CompanyNotifyUserChannelType.ALL -> {
                    UserManager.getInstance().currentBadgeNotify
                            ?: AppBadgeNotifyEvent.empty()
                }
            }
        }

        /**
         * The caller's value is copied as given, so passing 0 resets browsedPush.
         */
        fun browsedPushEvent(browsedPush: Int): AppBadgeNotifyEvent {
            return UserManager.getInstance().currentBadgeNotify?.copy(
                    browsedPush = browsedPush)
                    ?: AppBadgeNotifyEvent.empty()
        }

        fun noShowPushEvent(noShowPush: Int): AppBadgeNotifyEvent {
            return UserManager.getInstance().currentBadgeNotify?.copy(
                    noShowPush = noShowPush)
                    ?: AppBadgeNotifyEvent.empty()
        }

        /**
         * The fifteen zeros fill the fields in declaration order, from mobileCall through
         * discoveryTab.
         */
        fun empty(): AppBadgeNotifyEvent {
            return AppBadgeNotifyEvent(
                    0, 0, 0,
                    0, 0, 0,
                    0, 0, 0,
                    0, 0, 0,
                    0, 0, 0)
        }
    }
}
