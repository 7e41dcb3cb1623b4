/*
 * Names the custom events sent to the Facebook AppEventsLogger. Only text is sent, so changing it
 * changes the event name that gets recorded.
 */
package com.m104.presentation.feature.facebook

enum class FBEvent(val text: String) {
    JOB_VIEW("Job_View"), // 瀏覽特定工作
    JOB_APPLY("Job_Apply"), // 投遞特定工作
    JOB_APPLY_DONE("Job_Apply_Done"),//投遞結果
    JOB_SAVE("Job_Save"), // 存入追蹤清單
    ADD_RESUME("Add_Resume"), // 新增履歷
    RESUME_COMPLETE("Resume_Complete"), // 建立履歷填寫
    RESUME_EDIT("Resume_Edit"), // 編輯履歷
    BC_C_LIKE("bc_c_like"), //喜歡累積
    C_CONFIRM_INTERVIEW("c_confirm_interview"), //選擇面試
    C_CONFIRM_OFFER("c_confirm_offer"), //選擇錄取
    SITE_SEARCH("site_search"),    //站內查詢紀錄
}
