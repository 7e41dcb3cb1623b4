/*
 * Holds the parameter keys that FBEventHelper puts in each event Bundle. Only text becomes the
 * key, so changing it changes what is recorded, while renaming a constant does not.
 */
package com.m104.presentation.feature.facebook

enum class FBParam (val text: String) {
    JOB_IDS("job_ids"), // 特定工作 ID
    JOB_NAME("job_name"), // 特定工作名稱
    COMPANY_NAME("company_name"), // 公司名稱
    COMPANY_INDUSTRY("company_industry"), // 公司產業別
    JOB_CAT("jobcat"), // 工作類別 (職務大類)
    JOB_CAT2("jobcat2"), // 工作類別2 (職務大類)
    JOB_CAT3("jobcat3"), // 工作類別3 (職務大類)
    JOB_AREA("job_area"), // 工作地區
    /**
     * JOB_TYPE, CURRENCY and VALUE are set only in transformRecordItem, where CURRENCY and VALUE
     * always carry fixed constants.
     */
    JOB_TYPE("job_type"),
    CURRENCY("currency"),
    VALUE("value"),
    RESUME_TYPE("resume_type"), // 履歷類別
    EXTERNAL_ID("external_id"), // 會員 EPK
    RESUME_AREA("resume_area"), // 期望工作地區
    RESUME_PROGRESS("resume_progress"), // 填寫進度
    RESUME_RANGE("resume_range"), // 期望待遇
    RESUME_NATURE("resume_nature"), // 工作性質
    RESUME_INDUSTRY("resume_industry"), // 產業別
    RESUME_PERSONA("resume_persona"), // 工作時段
    RESUME_JOBCAT("resume_jobcat"), // 應徵職務
    RESUME_JOBCAT2("resume_jobcat2"), // 應徵職務2
    RESUME_JOBCAT3("resume_jobcat3"), // 應徵職務3
    JOB_CATEGORY("job_category"), // 特定工作職務大類
    JOB_CATEGORY2("job_category2"), // 特定工作職務大類2
    JOB_CATEGORY3("job_category3"), // 特定工作職務大類3
    RESUME_GRADUATION("resume_graduation"), // 學歷要求
    JOBCAT_LIST("jobcat_list"), // 應徵清單
    SEARCH_TERM("search_term"),    // 檢索字詞
    AUTO_COMPLETE("auto_complete"),   // 自動完成
    /**
     * ACTIVE_TYPE through JOB_CERT are filled only by transformRecordItem, from the job's ForLog
     * formatters.
     */
    ACTIVE_TYPE("active_type"),
    JOB_LANG("job_lang"),
    JOB_TOOLS("job_tools"),
    JOB_SKILL("job_skill"),
    JOB_CERT("job_cert")
}
