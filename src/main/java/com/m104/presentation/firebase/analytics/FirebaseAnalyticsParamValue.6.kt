/*
 * Defines the fixed set of string values sent as an analytics parameter, with one subtype per
 * tracked user action. Callers can pass any subtype and read its single finalValue property to get
 * the text to log. Every value here starts with a V2 bracketed page tag followed by the action
 * label. Most subtypes are singleton data objects holding a constant. Only the certificate-center
 * case is a data class, and it builds its value from text supplied by the caller.
 */
package com.m104.presentation.firebase.analytics

/**
 * Because the class is sealed, the compiler knows all its subtypes, so a when over this type can
 * be exhaustive without an else branch.
 */
sealed class FirebaseAnalyticsParamValue {
    /**
     * Declared abstract, so each subtype must supply its exact logged string; no default exists at
     * this level.
     */
    abstract val finalValue: String

    /************** [Job detail page] **************/
    /** 職缺頁-點「儲存工作」 */
    data object JobDetailPageSaveJob : FirebaseAnalyticsParamValue() {
        /**
         * As data objects, these singletons have a readable toString of their own name and compare
         * equal only to themselves.
         */
        override val finalValue = "V2[職缺頁]儲存工作"
    }

    /**
     * 職缺頁-點選Email
     * */
    data object JobDetailPageEmail : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[職缺頁]Email"
    }

    /**
     * 職缺頁-表態/點擊「電洽電話」
     * */
    data object JobDetailPageCallPhone : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[職缺頁]電洽電話"
    }

    /**
     * 職缺頁-點選tab工作內容內的「查看全部」
     * */
    data object JobDetailPageJobContent : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[職缺頁]工作內容-查看全部"
    }

    /**
     * 職缺頁-點選「應徵分析」
     * */
    data object JobDetailPageApplicationAnalysis : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[職缺頁]應徵分析"
    }

    /**
     * 職缺頁-點選「上班地點」
     * */
    data object JobDetailPageCompanyLocation : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[職缺頁]上班地點"
    }

    /**
     * 職缺頁-點選企形右圖
     * */
    data object JobDetailPageOpenCompanyImageRight : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[職缺頁]點開企形右圖"
    }

    /**
     * 職缺頁-企業資訊-[公司名稱]
     * */
    data object JobDetailPageCompanyName : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[職缺頁]公司名稱"
    }

    /**
     * 職缺頁-點選企形大圖
     * */
    data object JobDetailPageOpenCompanyImageLarge : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[職缺頁]點開企形大圖"
    }

    /**
     * 面試狀態更新成功-[立即分享]
     * */
    data object InterviewStatusUpdateSuccessShareNow : FirebaseAnalyticsParamValue() {
        /**
         * Although it sits among the job-page entries, this value carries its own bracketed page
         * tag instead of the job-page one.
         */
        override val finalValue = "V2[面試狀態更新成功]立即分享"
    }

    /**
     * 職缺頁-按「意見回饋」
     * */
    data object JobDetailPageFeedback : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[職缺頁]意見回饋"
    }

    /**
     * 職缺頁-精選工作(物件)
     * */
    data object JobDetailPageFeaturedJobs : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[職缺頁]精選工作"
    }

    /**
     * 職缺頁-點「證照測驗中心」，非空白的 text 會附加在後面
     * */
    data class JobDetailPageAdQuickMessageTextCert(val text: String = "") :
        FirebaseAnalyticsParamValue() {
        /**
         * Computed once at construction from the immutable text. isNotBlank treats whitespace-only
         * input like the empty default, so text "  " yields the bare label, while text "A" yields
         * the label followed by "-A". Instances with equal text compare equal.
         */
        override val finalValue =
            if (text.isNotBlank()) "V2[職缺頁]證照測驗中心-$text"
            else "V2[職缺頁]證照測驗中心"
    }

    /**
     * 職缺頁-廣告-快訊文字(工具)
     * */
    data object JobDetailPageAdQuickMessageTextTool : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[職缺頁]廣告-快訊文字(工具)"
    }

    /**
     * 職缺頁-廣告-快訊文字(語文)
     * */
    data object JobDetailPageAdQuickMessageTextLanguage : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[職缺頁]廣告-快訊文字(語文)"
    }

    /**
     * 職缺頁-點「公司環境照」
     * */
    data object JobDetailPageOpenCompanyEnvironmentPhotos : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[職缺頁]點開公司環境照"
    }

    /**
     * 職缺頁-點選「面試須知」
     * */
    data object JobDetailPageInterviewNotice : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[職缺頁]面試須知"
    }

}
