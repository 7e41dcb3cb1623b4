/*
 * Defines a closed set of analytics parameter values, one singleton object per tracked user
 * action, each producing its final string through getFinalValue. Most return a fixed label made of
 * a version prefix, a bracketed page name and an action name. The recommend-job entries instead
 * build their label at call time by inserting getRoleTag() after the page bracket, so their text
 * can differ between calls. Because the class is sealed, a when over these values can be
 * exhaustive.
 */
package com.m104.presentation.firebase.analytics

sealed class FirebaseAnalyticsParamValue {

    /** 職缺頁 **/
    /**
     * 分享一個工作
     */
    data object JobDetailPageShare : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[職缺頁]分享"
    }

    /**
     * 收藏一個相似工作
     */
    data object JobDetailPageSaveSimilarJob : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[職缺頁]儲存相似工作"
    }

    /**
     * 取消收藏一個相似工作
     */
    data object JobDetailPageUnSaveSimilarJob : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[職缺頁]取消儲存相似工作"
    }

    data object JobDetailPageSimilarJobs : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[職缺頁]相似工作頁"
    }

    /**
     * 取消收藏一個工作
     */
    data object JobDetailPageUnSaveJob : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[職缺頁]取消儲存工作"
    }

    /** 推薦工作列表 **/

    data object RecommendJobPageKeywordAd : FirebaseAnalyticsParamValue() {
        /**
         * The label is built on each call rather than stored, so whatever getRoleTag returns at
         * logging time lands between the page bracket and the action name.
         */
        override fun getFinalValue(): String =
            "V2[找頭路]${getRoleTag()}推薦關鍵字"
    }

    data object RecommendJobPageKeywordAdFromRemoteConfig : FirebaseAnalyticsParamValue() {
        /**
         * This uses the same prefix and role tag as the keyword entry above, with an extra suffix
         * that keeps this source as a separate label.
         */
        override fun getFinalValue(): String =
            "V2[找頭路]${getRoleTag()}推薦關鍵字_行銷用"
    }

    data object RecommendJobListKeywordAdTag : FirebaseAnalyticsParamValue() {
        override fun getFinalValue(): String =
            "V2[找頭路]${getRoleTag()}推薦工作列表-關鍵字tag"
    }

    /** 我的面試頁 **/
    data object MyInterviewPageSearchJobs : FirebaseAnalyticsParamValue() {
        /**
         * Labels for one page share the same bracketed prefix, so reports can group them by page.
         */
        override fun getFinalValue() = "V2[我的面試]搜尋天職"
    }

    data object MyInterviewPageLocationPermissionPromptSetNow : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[我的面試]位置權限提示-立即設定"
    }

    data object MyInterviewPageLocationPermissionPromptRemindMeLater : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[我的面試]位置權限提示-下次再通知"
    }

    data object MyInterviewPageLocationPermissionPromptGranted : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[我的面試]位置權限提示-已開權限"
    }

    data object MyInterviewPageLocationPermissionPromptNotGranted : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[我的面試]位置權限提示-未開權限"
    }

    data object MyInterviewPageLocationPermissionPromptGotIt : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[我的面試]位置權限提示-我知道了"
    }

    data object MyInterviewPageInterviewSchedule : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[我的面試]面試行程"
    }

    /**
     * 刪除一個履歷表
     */
    data object ResumeListDeleteResume : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[履歷列表]刪除履歷表-簡歷"
    }

    /**
     * 下載履歷表
     */
    data object ResumeListDownloadResume : FirebaseAnalyticsParamValue() {
        override fun getFinalValue() = "V2[履歷列表]下載-簡歷"
    }
}
