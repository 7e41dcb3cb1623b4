/*
 * Gives each tracked analytics choice a typed value whose finalValue is the string logged as the
 * parameter. Most subtypes are data objects that return a fixed literal. Two data classes build
 * the string from a constructor value: a rating's display name or free text. getRoleTag reads
 * PrefManager when it is called, so it reflects the most recently saved startup preference.
 */
package com.m104.presentation.firebase.analytics

import com.m104.presentation.manager.PrefManager

sealed class FirebaseAnalyticsParamValue {
    /**
     * Each subtype supplies this through a getter, so the string is rebuilt on every read rather
     * than stored.
     */
    abstract val finalValue: String

    // Role tag taken from the last saved startup preference; empty when none is known.
    protected fun getRoleTag(): String {
        // The safe call yields null when no startup preference is saved, as well as when the flag
        // itself is null; both cases give the empty tag.
        return when (PrefManager.lastStartupPref?.isRoleFullTime) {
            true -> "[全職]"
            false -> "[兼職]"
            null -> ""
        }
    }

    data object AbsentInterviewPageOtherReason : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[未出席面試]其他原因"
    }

    /**
     * Example: ApplicationHistoryAnalytics(GOOD).finalValue reads "V2[應徵紀錄]查看應徵分析-佳".
     */
    data class ApplicationHistoryAnalytics(val value: PerformanceRating) : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[應徵紀錄]查看應徵分析-${value.displayName}"

        /**
         * displayName is the only part of each constant that reaches the logged string.
         */
        enum class PerformanceRating(val displayName: String) {
            LOW("偏低"),
            NEEDS_IMPROVEMENT("有進步空間"),
            ACCEPTABLE("尚可"),
            GOOD("佳"),
            ;
        }
    }

    /**
     * text is appended verbatim after the dash; an empty text leaves the string ending in "-".
     */
    data class ApplicationHistoryDetailAnalytics(val text: String) : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[應徵紀錄]詳細頁-$text"
    }

    /**
     * Each data object has exactly one instance, so two references to the same event are always
     * equal.
     */
    data object ApplicationHistoryDetailCancelApply : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[應徵紀錄]詳細頁-取消應徵"
    }

    data object ApplicationHistoryDetailResumeAnalysisSuggestion : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[應徵紀錄]詳細頁-履歷分析建議改善"
    }

    data object ApplicationHistoryDetailResumeAnalysisSuggestionEditResume : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[應徵紀錄]詳細頁-履歷分析建議改善_編輯履歷"
    }

    data object ApplicationHistoryDetailResumeClinic : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[應徵紀錄]詳細頁-履歷健診"
    }

    data object ApplicationHistorySave : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[應徵紀錄]儲存"
    }

    data object ApplicationHistorySelectDelete : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[應徵紀錄]選取刪除"
    }

    data object ApplicationHistorySimilarJobsPage : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[應徵紀錄]相似職缺頁"
    }

    data object ApplicationHistorySwipeApplyBanner : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[應徵紀錄]滑動應徵Banner"
    }

    data object ApplicationHistorySwipeDelete : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[應徵紀錄]左滑刪除"
    }

    data object ApplicationHistoryGoAndSee : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[應徵紀錄]搜尋工作"
    }

    data object ApplicationHistoryResumeClinic : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[應徵紀錄]履歷健診"
    }

    data object ApplicationHistoryTagDescriptionCompanyLastContactTime : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[應徵紀錄]標籤說明_企業最後聯絡時間"
    }
}
