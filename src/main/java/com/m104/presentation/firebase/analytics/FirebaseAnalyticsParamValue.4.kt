package com.m104.presentation.firebase.analytics

/**
 * Sealed so the set of values is fixed and a `when` over it can be exhaustive; each case is a
 * singleton data object that carries exactly one string through finalValue.
 */
sealed class FirebaseAnalyticsParamValue {
    /**
     * Every value follows the pattern "V2[label]action": the bracketed label starts with the
     * grouping comment above it. For example, CompanyPageShare yields "V2[公司頁]分享".
     */
    abstract val finalValue: String

    // 公司頁
    data object CompanyPageDevelopmentHistoryViewAll : FirebaseAnalyticsParamValue() {
        /**
         * The type is inferred as String from the literal, which satisfies the abstract
         * declaration; as a data object it also gets a toString equal to its name.
         */
        override val finalValue = "V2[公司頁]發展歷程-查看全部"
    }

    data object CompanyPageCompanyAddress : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[公司頁]公司地址"
    }

    /**
     * "View all" variants append "-查看全部" after the section name, so they stay distinct from a
     * plain click on the same section.
     */
    data object CompanyPageCompanyIntroViewAll : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[公司頁]公司簡介-查看全部"
    }

    data object CompanyPageMainProductsViewAll : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[公司頁]主要商品-查看全部"
    }

    data object CompanyPageOpenCompanyEnvironmentPhotos : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[公司頁]點開公司環境照"
    }

    data object CompanyPageOpenCompanyImageLarge : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[公司頁]點開企形大圖"
    }

    data object CompanyPageOpenCompanyImageRight : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[公司頁]點開企形右圖"
    }

    data object CompanyPageOpenMainProductImage : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[公司頁]點開主要商品圖"
    }

    data object CompanyPageRelatedLinks : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[公司頁]相關連結"
    }

    data object CompanyPageSimilarCompanyJobOpportunities : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[公司頁]相似公司-工作機會"
    }

    data object CompanyPageSimilarCompanyPage : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[公司頁]相似公司頁"
    }

    data object CompanyPageViewJobOpportunities : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[公司頁]查看工作機會"
    }

    data object CompanyPageLatestNews : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[公司頁]最新消息"
    }

    data object CompanyPageShare : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[公司頁]分享"
    }

    data object CompanyPageReport : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[公司頁]我要檢舉"
    }

    /* 工作機會 */
    data object CompanyJobsSaveJob : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[工作機會]儲存工作"
    }

    /**
     * The unsave string is the save string with "取消" prepended, so the two events stay separate
     * values.
     */
    data object CompanyJobsUnSaveJob : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[工作機會]取消儲存工作"
    }

    /* 內推播 */
    data object InAppPushInterviewNeedHelp : FirebaseAnalyticsParamValue() {
        override val finalValue = "V2[內推播-抵達面試地點]我需要協助"
    }
}
