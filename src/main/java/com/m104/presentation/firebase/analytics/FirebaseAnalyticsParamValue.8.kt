/*
 * Defines a closed set of analytics parameter values, each exposing the text to send as
 * finalValue. Most cases are singletons with a fixed label prefixed by a page tag in brackets. Two
 * cases carry data and build their label from it. Callers pick a case and read finalValue; a
 * `when` over this sealed type must cover every case.
 */
package com.m104.presentation.firebase.analytics

sealed class FirebaseAnalyticsParamValue {

    /**
     * Each subclass sets this in a property initializer, so it is computed once when the instance
     * is created, not on every read.
     */
    abstract val finalValue: String

    // 舉個例子，這裡可以組合最終輸出的值
    data class TestSample(
        val freeKey: String
    ) : FirebaseAnalyticsParamValue() {
        /**
         * freeKey is inserted verbatim. finalValue is not a constructor parameter, so it takes no
         * part in equals, hashCode or the generated toString.
         */
        override val finalValue: String = "這裡可以組合最終輸出的值：$freeKey"
    }

    // 履歷列表
    data object ResumeListOpenGeneralResume : FirebaseAnalyticsParamValue() {
        /**
         * As a data object this case has a single instance and a toString equal to its name, while
         * finalValue carries the sent label.
         */
        override val finalValue: String = "V2[履歷列表]開放一般履歷"
    }

    data object ResumeListUpgradeResume : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[履歷列表]升級履歷"
    }

    data object ResumeListPreviewResume : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[履歷列表]預覽-簡歷"
    }

    data object ResumeListIbonPrintResume : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[履歷列表]ibon列印-簡歷"
    }

    data object ResumeListProfilePhotoAddNow : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[履歷列表]大頭照_立即新增"
    }

    // 儲存工作
    data object SaveJobPageSaveJob : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[儲存工作]儲存工作"
    }

    data object SaveJobPageUnSaveJob : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[儲存工作]取消儲存工作"
    }

    // 單份履歷表
    data object SingleResumePageEncourageFillCopy : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[單份履歷表]促進填寫文案"
    }

    data class SingleResumePageMilestone(
        val progress: Float
    ) : FirebaseAnalyticsParamValue() {
        /**
         * progress is read as a fraction, and toInt truncates toward zero: 0.5f gives "50%",
         * 0.999f gives 99.9 and so "99%", and 1.2f gives "120%".
         */
        override val finalValue: String = "V2[單份履歷表]里程碑${(progress * 100).toInt()}%"
    }

    data object SingleResumePagePersonalInfoTemplateImage : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[單份履歷表]個人資料_版型圖片"
    }

    data object SingleResumePagePersonalInfoMotto : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[單份履歷表]個人資料_格言"
    }

    // 求職條件
    data object SingleResumePageJobPreferenceTemplate : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[單份履歷表]求職條件_版型"
    }

    // 地區
    data object SingleResumePagePersonalInfoAreaHasSelectedRecommend : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[單份履歷表]個人資料-地區-有選推薦"
    }

    /**
     * This case is the counterpart of the one above and differs only in whether a recommended area
     * was selected.
     */
    data object SingleResumePagePersonalInfoAreaNotSelectedRecommend : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[單份履歷表]個人資料-地區-沒選推薦"
    }

    // 摘要設定
    data object SingleResumePagePersonalInfoSummarySetting : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[單份履歷表]個人資料_摘要設定"
    }

    // 版型
    data object SingleResumePagePersonalInfoTemplate : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[單份履歷表]個人資料_版型"
    }
}
