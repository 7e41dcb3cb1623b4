/*
 * Gives each tracked analytics choice a typed value whose finalValue is the string logged as the
 * parameter. Most subtypes are data objects that return a fixed literal. Two data classes build
 * the string from a constructor value: a rating's display name or free text. getRoleTag reads
 * PrefManager when it is called, so it reflects the most recently saved startup preference.
 */
package com.m104.presentation.firebase.analytics

import androidx.compose.runtime.Immutable
import com.m104.presentation.manager.PrefManager

@Immutable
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

    /**
     * All CompanyContactUserPage objects share one bracket tag, so only the text after the closing
     * bracket tells them apart.
     */
    data object CompanyContactUserPageNotificationDetailPage :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]通知詳細頁"
    }

    data object CompanyContactUserPageSearchJobs :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]搜尋天職"
    }

    data object CompanyContactUserPageSelectAll : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]全選"
    }

    data object CompanyContactUserPageUnselectAll :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]取消全選"
    }

    /**
     * The single-swipe and multi-select variants of the same move are separate objects, so the two
     * gestures log distinct strings.
     */
    data object CompanyContactUserPageSingleSwipeMoveToExclusive :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]單筆左滑_移至專屬"
    }

    data object CompanyContactUserPageMultiSelectMoveToExclusive :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]多選_移至專屬"
    }

    data object CompanyContactUserPageSingleSwipeMoveToGeneral :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]單筆左滑_移至一般"
    }

    data object CompanyContactUserPageMultiSelectMoveToGeneral :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]多選_移至一般"
    }

    /**
     * The restore values also differ from the move values, so an undo is logged separately from
     * the original move.
     */
    data object CompanyContactUserPageRestoreToExclusive :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]復原回專屬"
    }

    data object CompanyContactUserPageRestoreToGeneral :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[誰通知我列表]復原回一般"
    }

    /**
     * The CompanyJobs objects share a second bracket tag.
     */
    data object CompanyJobsJobDetailPage : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[工作機會]職缺頁"
    }

    data object CompanyJobsFilterArea : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[工作機會]篩選-地區"
    }

    data object CompanyJobsFilterJobCat :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[工作機會]篩選-職類"
    }

    /**
     * Its string uses the same hyphenated prefix after the bracket as the two objects above it.
     */
    data object CompanyJobsPageJobRole : FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[工作機會]篩選-職務性質"
    }

    data object CompanyJobsPageRecommendJobCategory :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[工作機會]推薦職類"
    }

    /**
     * The two empty-state values share the text before the underscore.
     */
    data object CompanyJobsPageEmptyStateClearSearchFilters :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[工作機會]空狀態_清空搜尋條件"
    }

    data object CompanyJobsPageEmptyStateSearchMoreJobs :
        FirebaseAnalyticsParamValue() {
        override val finalValue: String = "V2[工作機會]空狀態_搜更多職缺"
    }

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

    /**
     * 面試狀態更新成功
     */
    data object InterviewStatusUpdateSuccessNotNow : FirebaseAnalyticsParamValue() {
        /**
         * Unlike the detail-page cases, this label's bracket holds the status-update text rather
         * than the detail-page bracket.
         */
        override val finalValue: String get() = "V2[面試狀態更新成功]暫不需要"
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
        override val finalValue: String get() = "V2[內推播-抵達面試地點]回報面試出席"
    }

    /**
     * 面試詳情-未出席面試
     */
    data object InterviewDetailPageAbsentInterview : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[面試詳情]未出席面試"
    }

    /**
     * 面試詳情-未出席面試-臨時有事無法出席
     */
    data object InterviewDetailPageAbsentReasonUnavailable : FirebaseAnalyticsParamValue() {
        /**
         * Absent-reason labels nest a second bracket after the page bracket, e.g.
         * "V2[面試詳情][未出席面試]" followed by the reason text.
         */
        override val finalValue: String get() = "V2[面試詳情][未出席面試]臨時有事無法出席"
    }

    /**
     * 面試詳情-未出席面試-已接受其他工作機會
     */
    data object InterviewDetailPageAbsentReasonAcceptedOther : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[面試詳情][未出席面試]已接受其他工作機會"
    }

    /**
     * 面試詳情-面試地點
     */
    data object InterviewDetailPageInterviewLocation : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[面試詳情]面試地點"
    }

    /**
     * 面試詳情-地圖開啟方式-複製地址
     */
    data object InterviewDetailPageMapCopyAddress : FirebaseAnalyticsParamValue() {
        /**
         * Map-option labels share the "地圖開啟方式" text: InterviewDetailPageMapOpenOptions has no
         * suffix, while each chosen option appends "-" and its name.
         */
        override val finalValue: String get() = "V2[面試詳情]地圖開啟方式-複製地址"
    }

    /**
     * 面試詳情-地圖開啟方式-Google Map
     */
    data object InterviewDetailPageMapOpenGoogleMap : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[面試詳情]地圖開啟方式-Google Map"
    }

    /**
     * 面試詳情-地圖開啟方式
     */
    data object InterviewDetailPageMapOpenOptions : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[面試詳情]地圖開啟方式"
    }

    /**
     * 面試詳情-地圖開啟方式-街景地圖
     */
    data object InterviewDetailPageMapOpenStreetView : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[面試詳情]地圖開啟方式-街景地圖"
    }

    /**
     * 面試詳情-職缺資訊
     */
    data object InterviewDetailPageJobInfo : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[面試詳情]職缺資訊"
    }

    /**
     * 面試詳情-可能有興趣的職缺
     */
    data object InterviewDetailPageRecommendedJobs : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[面試詳情]可能有興趣的職缺"
    }

    /**
     * 面試詳情-和企業聊聊
     */
    data object InterviewDetailPageChatWithCompany : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[面試詳情]和企業聊聊"
    }

    /**
     * 面試詳情-已出席面試
     */
    data object InterviewDetailPageAttendedInterview : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[面試詳情]已出席面試"
    }

    /**
     * 面試詳情-抵達面試地點
     */
    data object InterviewDetailPageArriveLocation : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[面試詳情]抵達面試地點"
    }

    /**
     * 面試詳情-取消面試
     */
    data object InterviewDetailPageCancelInterview : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[面試詳情]取消面試"
    }

    /**
     * 面試詳情-我需要協助
     */
    data object InterviewDetailPageNeedHelp : FirebaseAnalyticsParamValue() {
        /**
         * Every label repeats the "V2" prefix literally, so changing that prefix means editing
         * each string here one by one.
         */
        override val finalValue: String get() = "V2[面試詳情]我需要協助"
    }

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

    /** 職缺頁 **/
    /**
     * 分享一個工作
     */
    data object JobDetailPageShare : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[職缺頁]分享"
    }

    /**
     * 收藏一個相似工作
     */
    data object JobDetailPageSaveSimilarJob : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[職缺頁]儲存相似工作"
    }

    /**
     * 取消收藏一個相似工作
     */
    data object JobDetailPageUnSaveSimilarJob : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[職缺頁]取消儲存相似工作"
    }

    data object JobDetailPageSimilarJobs : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[職缺頁]相似工作頁"
    }

    /**
     * 取消收藏一個工作
     */
    data object JobDetailPageUnSaveJob : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[職缺頁]取消儲存工作"
    }

    /** 推薦工作列表 **/

    data object RecommendJobPageKeywordAd : FirebaseAnalyticsParamValue() {
        /**
         * The label is built on each call rather than stored, so whatever getRoleTag returns at
         * logging time lands between the page bracket and the action name.
         */
        override val finalValue: String get() =
            "V2[找頭路]${getRoleTag()}推薦關鍵字"
    }

    data object RecommendJobPageKeywordAdFromRemoteConfig : FirebaseAnalyticsParamValue() {
        /**
         * This uses the same prefix and role tag as the keyword entry above, with an extra suffix
         * that keeps this source as a separate label.
         */
        override val finalValue: String get() =
            "V2[找頭路]${getRoleTag()}推薦關鍵字_行銷用"
    }

    data object RecommendJobListKeywordAdTag : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() =
            "V2[找頭路]${getRoleTag()}推薦工作列表-關鍵字tag"
    }

    /** 我的面試頁 **/
    data object MyInterviewPageSearchJobs : FirebaseAnalyticsParamValue() {
        /**
         * Labels for one page share the same bracketed prefix, so reports can group them by page.
         */
        override val finalValue: String get() = "V2[我的面試]搜尋天職"
    }

    data object MyInterviewPageLocationPermissionPromptSetNow : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[我的面試]位置權限提示-立即設定"
    }

    data object MyInterviewPageLocationPermissionPromptRemindMeLater : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[我的面試]位置權限提示-下次再通知"
    }

    data object MyInterviewPageLocationPermissionPromptGranted : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[我的面試]位置權限提示-已開權限"
    }

    data object MyInterviewPageLocationPermissionPromptNotGranted : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[我的面試]位置權限提示-未開權限"
    }

    data object MyInterviewPageLocationPermissionPromptGotIt : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[我的面試]位置權限提示-我知道了"
    }

    data object MyInterviewPageInterviewSchedule : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[我的面試]面試行程"
    }

    /**
     * 刪除一個履歷表
     */
    data object ResumeListDeleteResume : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[履歷列表]刪除履歷表-簡歷"
    }

    /**
     * 下載履歷表
     */
    data object ResumeListDownloadResume : FirebaseAnalyticsParamValue() {
        override val finalValue: String get() = "V2[履歷列表]下載-簡歷"
    }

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
