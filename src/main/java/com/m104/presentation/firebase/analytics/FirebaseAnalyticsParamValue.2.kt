/*
 * Defines a closed set of analytics parameter values, one singleton object per tracked user
 * action, grouped by page. Each object exposes its text through a finalValue getter that returns a
 * constant string. Callers pass an object rather than a raw string, so only values defined here
 * can be logged. Every string starts with "V2", then a bracketed page label, then the action text.
 */
package com.m104.presentation.firebase.analytics

/**
 * Being sealed, this type can only gain new values here, and exhaustive when expressions over it
 * must handle every object listed below.
 */
sealed class FirebaseAnalyticsParamValue {

    // region Company Contact User Page
    // - List of contacted users
    data object CompanyContactUserPageCallLog : FirebaseAnalyticsParamValue() {
        /**
         * As a data object, its toString is the object name, while the text that gets logged is
         * this finalValue.
         */
        override val finalValue: String
            get() = "V2[誰通知我列表]來電紀錄"
    }

    data object CompanyContactUserPageDelete : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[誰通知我列表]刪除"
    }

    /**
     * The three tab values share one page label and differ only after the bracket, so reports can
     * group them by that prefix.
     */
    data object CompanyContactUserPageGeneralTab : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[誰通知我列表]一般頁籤"
    }

    data object CompanyContactUserPageExclusiveTab : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[誰通知我列表]專屬頁籤"
    }

    data object CompanyContactUserPageAllTabs : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[誰通知我列表]全部頁籤"
    }

    data object CompanyContactUserPageAdActivitySection : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[誰通知我列表]廣告-活動專區"
    }

    /**
     * All six filter values add a shared filter prefix after the page label, followed by the
     * filter name.
     */
    data object CompanyContactUserPageFilterAllMessage : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[誰通知我列表]篩選-全部訊息"
    }

    data object CompanyContactUserPageFilterPendingReply : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[誰通知我列表]篩選-待回覆"
    }

    data object CompanyContactUserPageFilterReplied : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[誰通知我列表]篩選-已回覆"
    }

    data object CompanyContactUserPageFilterInterviewInvitation : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[誰通知我列表]篩選-面試邀請"
    }

    data object CompanyContactUserPageFilterOnboardingReminder : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[誰通知我列表]篩選-到職日提醒"
    }

    data object CompanyContactUserPageFilterCompanyRejected : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[誰通知我列表]篩選-公司婉拒"
    }

    // - User detail Page
    data object CompanyContactUserDetailPageDeleteCommonPhrase : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[誰通知我詳細頁]刪除常用語"
    }

    /**
     * This enable value and the matching disable value below use a shorter bracketed page label
     * than the list and detail values above.
     */
    data object CompanyContactUserEnableAIMessageClassification : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[誰通知我]打開toggle_啟用AI訊息分類"
    }

    data object CompanyContactUserDisableAIMessageClassification : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[誰通知我]關閉toggle_停用AI訊息分類"
    }

    // endregion

    // region Application History Page
    data object ApplicationHistoryViewDetail : FirebaseAnalyticsParamValue() {
        /**
         * Application history values use their own page label, so they are reported separately
         * from the contact pages.
         */
        override val finalValue: String
            get() = "V2[應徵紀錄]查看通知"
    }

    data object ApplicationHistoryUnSave : FirebaseAnalyticsParamValue() {
        override val finalValue: String
            get() = "V2[應徵紀錄]取消儲存"
    }

    // endregion
}
