/*
 * Maps the string action values carried by ads and links onto a fixed set of in-app destinations
 * and actions, so callers can branch on an enum rather than compare raw strings. Lookup goes
 * through the companion function, which falls back to UNDEFINED.
 */
package com.m104.presentation.model

enum class BaseAdModelActionType(val actionValue: String) {
    /**
     * Fallback for unknown or missing actions; because its value is empty, an empty input string
     * also resolves here.
     */
    UNDEFINED(""),
    COMPANY("companyDetail"),
    COMPANY_OPPORTUNITY("companyJobList"),
    JOB("jobDetail"),
    JOB_LIST("jobSearch"),
    JOB_FULL_SEARCH("jobFullSearch"),
    CUST_SEARCH("custSearch"),
    LOGOUT("logout"),
    RESUME_CONSULTANT("resumeClinic"),
    MASTER_RESUME("masterResume"),
    WEB_VIEW("webView"),
    WEB_VIEW_V2("webView2"),
    BROWSER("browser"),
    BROWSER_V2("browser2"),
    ACTION_APPOINTMENT("appointment"),
    ACTION_APPOINTMENT_DETAIL("appointmentDetail"),
    ACTION_APPOINTMENT_HELP("appointmentHelp"),
    ACTION_NO_SHOW("noShow"),
    ACTION_PRIVACY("privacy"),
    ACTION_EXCLUDED_COMPANY("excludedCompany"),
    ACTION_HELP("help"),
    LOGIN("login"), // 登入
    APPLY_JOB("apply"), // 應徵
    RESUME_LIST("resumeList"), // 瀏覽履歷名單
    RECOMMEND_JOB("recommendJob"), // 職缺推薦
    MATCH_JOB("matchJob"), // 精準匹配
    HOME_PAGE_RECOMMEND("homePageRecommend"), // 首頁推薦
    HOME_PAGE_RECENTLY("homePageRecently"), // 最新職缺
    HOME_PAGE_REPLY_JOB("homePageReplyJob"), // 待回覆履歷職缺
    APPLIED_HISTORY("appliedHistory"), // 應徵紀錄
    SAVED_JOB("savedJob"), // 儲存職缺
    SAVED_COMPANY("savedCompany"), // 儲存公司
    SUBSCRIBED_COMPANY("subscribedCompany"), // 追蹤公司
    RESUME_VISIBILITY("resumeVisibility"), // 履歷公開
    TAB_COMPANY("tabCompany"), // 公司tab
    BC_MESSAGE("bcMessage"), // bccoop推播
    INTERVIEW("interview"), // 面試
    BROWSED_ME("browsedMe"), // 瀏覽過我
    TAB_GROWTH("growth"), // 成長tab
    SEARCH_JOB_POPULAR_CONDITIONS("searchJobTopic"), // 熱門搜尋條件
    COMPANY_POST_LIST("companyPost"), // 公司最新消息列表
    FOLLOWED_JOB("followJob"), //職缺有異動
    BY_PASS("bypass"),
    FOREIGNER_ADD_RESUME_CUSTOM("foreignerAddResumeCustom"), // 外國人加刊履歷推薦專案配對
    UPDATE_VERSION("update") // 應用程式更新版本中心
    ;

    companion object {
        /**
         * Scans every entry with exact, case-sensitive matching. For example, "jobDetail" gives
         * JOB, while "JobDetail" or any unlisted value gives UNDEFINED, so the result is never
         * null and the call does not throw.
         */
        @JvmStatic
        fun getByActionValue(actionValue: String): BaseAdModelActionType {
            return BaseAdModelActionType.entries
                .find { it.actionValue == actionValue }
                ?: UNDEFINED
        }
    }
}
