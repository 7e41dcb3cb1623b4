/*
 * Lists app screens for screen-view logging. logScreenView sends pageName as Firebase's screen
 * name, so editing a label changes the name recorded for that screen.
 */
package com.m104.presentation.firebase.analytics

enum class FirebaseAnalyticsScreenView(val pageName: String) {
    /**
     * Labels are sent exactly as written, including any V2 prefix or brackets.
     */
    COMPANY_JOBS(pageName = "公司工作機會列表"),

    QUICK_REPLY_MESSAGE_OVERVIEW(pageName = "V2常用訊息列表"),

    EDIT_QUICK_REPLY_MESSAGE(pageName = "V2編輯常用訊息"),

    // 我的身份
    MY_IDENTITY(pageName = "我的身份"),

    // 關於我們
    ABOUT_APP(pageName = "關於工作快找"),

    MY_INTERVIEW(pageName = "V2我的面試"),

    INTERVIEW_DETAILS(pageName = "V2面試詳情"),

    INTERVIEW_SAFETY_ASSISTANCE(pageName = "V2面試安全協助"),

    RESUME_PERSONAL_INFO(pageName = "履歷表-個人資料"),

    // 推薦工作[獨立頁] v2
    RECOMMENDED_JOBS(pageName = "V2[獨立頁]推薦工作列表"),

    // 推薦工作[獨立頁] - 近期 v2
    RECOMMENDED_JOBS_RECENT(pageName = "V2[獨立頁]推薦工作-近期列表"),

    // 推薦工作[獨立頁] - 回覆率高 v2
    RECOMMENDED_JOBS_HIGH_RESPONSE(pageName = "V2[獨立頁]推薦工作-回覆率高列表"),

    // 我的履歷表 v2
    MY_RESUME(pageName = "V2[我的履歷表]")
}
