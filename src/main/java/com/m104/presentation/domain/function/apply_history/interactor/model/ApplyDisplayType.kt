/*
 * Models how an application-history entry is displayed, as a closed hierarchy of parcelable
 * singletons, and maps a two-character hint code to one of them. The grouped subtypes let callers
 * match on a whole family, such as any CompanyReadNoReplyYet, or on a single variant. Every leaf
 * is an object, so comparing two values checks identity, and parceling carries no fields.
 */
package com.m104.presentation.domain.function.apply_history.interactor.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ApplyDisplayType : Parcelable {

    @Parcelize
    object Normal : ApplyDisplayType()

    @Parcelize
    object UnDefine : ApplyDisplayType()

    sealed class CompanyReplied : ApplyDisplayType() {
        @Parcelize
        object Normal : CompanyReplied()
    }

    sealed class DeliveredNotYetRead : ApplyDisplayType() {

        @Parcelize
        object Normal : DeliveredNotYetRead()

        @Parcelize
        object CompanyHasReply : DeliveredNotYetRead()

        @Parcelize
        object Over14Days : DeliveredNotYetRead()

        @Parcelize
        object Repeat : DeliveredNotYetRead()
    }

    sealed class CompanyReadNoReplyYet : ApplyDisplayType() {

        @Parcelize
        object Normal : CompanyReadNoReplyYet()

        @Parcelize
        object CompanyHasReply : CompanyReadNoReplyYet()

        @Parcelize
        object Over14Days : CompanyReadNoReplyYet()

        @Parcelize
        object Repeat : CompanyReadNoReplyYet()
    }

    companion object {
        /**
         * The letter picks the group and the digit picks the variant: "B2" gives
         * CompanyReadNoReplyYet.Over14Days and "C2" gives DeliveredNotYetRead.Over14Days. Matching
         * is exact and case-sensitive, so "b2" or " B2" returns UnDefine instead of throwing.
         */
        fun transformApplyDisplayType(applyHintType: String): ApplyDisplayType {

            return when (applyHintType) {

                // 一般
                "" -> Normal

                // 企業已回覆
                "A0" -> CompanyReplied.Normal

                // 企業已讀，尚未回覆
                "B0" -> CompanyReadNoReplyYet.Normal

                // 企業已讀，尚未回覆 + 企業有回覆
                "B1" -> CompanyReadNoReplyYet.CompanyHasReply

                // 企業已讀，尚未回覆 + 超過14天
                "B2" -> CompanyReadNoReplyYet.Over14Days

                // 企業已讀，尚未回覆 + 可重複投遞
                "B3" -> CompanyReadNoReplyYet.Repeat

                // 已投遞，尚未讀取
                "C0" -> DeliveredNotYetRead.Normal

                // 已投遞，尚未讀取 + 企業有回覆
                "C1" -> DeliveredNotYetRead.CompanyHasReply

                // 已投遞，尚未讀取 + 14天未讀超過時效
                "C2" -> DeliveredNotYetRead.Over14Days

                // 已投遞，尚未讀取 + 可重複投遞
                "C3" -> DeliveredNotYetRead.Repeat

                else -> UnDefine
            }
        }
    }
}
