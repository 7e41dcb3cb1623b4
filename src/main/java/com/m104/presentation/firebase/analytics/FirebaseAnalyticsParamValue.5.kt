/*
 * Maps interview-related user actions to fixed text values for Firebase Analytics parameters. Each
 * case is a singleton data object under one sealed class, so a caller picks a case and reads its
 * getFinalValue() string. No state is held, and every call returns the same constant.
 */
package com.m104.presentation.firebase.analytics

/**
 * Because the class is sealed, a `when` over these cases can be exhaustive, and adding a case
 * makes such exhaustive expressions fail to compile until they handle it.
 */
sealed class FirebaseAnalyticsParamValue {

    /**
     * 面試狀態更新成功
     */
    data object InterviewStatusUpdateSuccessNotNow : FirebaseAnalyticsParamValue() {
        /**
         * Unlike the detail-page cases, this label's bracket holds the status-update text rather
         * than the detail-page bracket.
         */
        override fun getFinalValue() = "V2[面試狀態更新成功]暫不需要"
    }

    /**
     * 內推播-抵達面試地點
     */
    data object InAppPushInterviewResponseAttendedInterview : FirebaseAnalyticsParamValue() {
        /**
         * Logs attendance reported from the in-app push, kept apart from
         * InterviewDetailPageAttendedInterview, which logs the matching action from the detail
         * page.
         */
        override fun getFinalValue() = "V2[內推播-抵達面試地點]回報面試出席"
    }

    /**
     * 面試詳情-未出席面試
     */
    data object InterviewDetailPageAbsentInterview : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[面試詳情]未出席面試"
    }

    /**
     * 面試詳情-未出席面試-臨時有事無法出席
     */
    data object InterviewDetailPageAbsentReasonUnavailable : FirebaseAnalyticsParamValue() {
        /**
         * Absent-reason labels nest a second bracket after the page bracket, e.g.
         * "V2[面試詳情][未出席面試]" followed by the reason text.
         */
        override fun getFinalValue() = "V2[面試詳情][未出席面試]臨時有事無法出席"
    }

    /**
     * 面試詳情-未出席面試-已接受其他工作機會
     */
    data object InterviewDetailPageAbsentReasonAcceptedOther : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[面試詳情][未出席面試]已接受其他工作機會"
    }

    /**
     * 面試詳情-面試地點
     */
    data object InterviewDetailPageInterviewLocation : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[面試詳情]面試地點"
    }

    /**
     * 面試詳情-地圖開啟方式-複製地址
     */
    data object InterviewDetailPageMapCopyAddress : FirebaseAnalyticsParamValue() {
        /**
         * Map-option labels share the "地圖開啟方式" text: InterviewDetailPageMapOpenOptions has no
         * suffix, while each chosen option appends "-" and its name.
         */
        override fun getFinalValue() = "V2[面試詳情]地圖開啟方式-複製地址"
    }

    /**
     * 面試詳情-地圖開啟方式-Google Map
     */
    data object InterviewDetailPageMapOpenGoogleMap : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[面試詳情]地圖開啟方式-Google Map"
    }

    /**
     * 面試詳情-地圖開啟方式
     */
    data object InterviewDetailPageMapOpenOptions : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[面試詳情]地圖開啟方式"
    }

    /**
     * 面試詳情-地圖開啟方式-街景地圖
     */
    data object InterviewDetailPageMapOpenStreetView : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[面試詳情]地圖開啟方式-街景地圖"
    }

    /**
     * 面試詳情-職缺資訊
     */
    data object InterviewDetailPageJobInfo : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[面試詳情]職缺資訊"
    }

    /**
     * 面試詳情-可能有興趣的職缺
     */
    data object InterviewDetailPageRecommendedJobs : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[面試詳情]可能有興趣的職缺"
    }

    /**
     * 面試詳情-和企業聊聊
     */
    data object InterviewDetailPageChatWithCompany : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[面試詳情]和企業聊聊"
    }

    /**
     * 面試詳情-已出席面試
     */
    data object InterviewDetailPageAttendedInterview : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[面試詳情]已出席面試"
    }

    /**
     * 面試詳情-抵達面試地點
     */
    data object InterviewDetailPageArriveLocation : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[面試詳情]抵達面試地點"
    }

    /**
     * 面試詳情-取消面試
     */
    data object InterviewDetailPageCancelInterview : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[面試詳情]取消面試"
    }

    /**
     * 面試詳情-我需要協助
     */
    data object InterviewDetailPageNeedHelp : FirebaseAnalyticsParamValue() {
        /**
         * Every label repeats the "V2" prefix literally, so changing that prefix means editing
         * each string here one by one.
         */
        override fun getFinalValue() = "V2[面試詳情]我需要協助"
    }
}
