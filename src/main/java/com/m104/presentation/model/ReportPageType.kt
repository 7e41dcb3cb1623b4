/*
 * Defines the categories and options of a report form, each with a hint label to display. Category
 * entries have an empty option code, and each option reuses its parent's category code, so a
 * single entry yields both codes.
 */
package com.m104.presentation.model

enum class ReportPageType(val category: String, val option: String, val hint: String) {
    /**
     * Default selection, with empty category and option codes.
     */
    DEFAULT("", "", "無選取"),

    WEBSITE_USAGE_PROBLEM("1", "", "網站使用問題"),
    /**
     * Option codes begin with their category digit; for example, "11" sits under category "1".
     */
    OPTION_11(WEBSITE_USAGE_PROBLEM.category, "11", "忘記密碼"),
    OPTION_12(WEBSITE_USAGE_PROBLEM.category, "12", "履歷相關問題"),
    OPTION_13(WEBSITE_USAGE_PROBLEM.category, "13", "找工作相關問題"),
    OPTION_14(WEBSITE_USAGE_PROBLEM.category, "14", "手機服務"),
    OPTION_15(WEBSITE_USAGE_PROBLEM.category, "15", "隱私與資訊安全問題"),
    OPTION_16(WEBSITE_USAGE_PROBLEM.category, "16", "履歷診療室"),

    REPORT_THE_COMPANY("2", "", "申訴/檢舉公司"),
    OPTION_21(REPORT_THE_COMPANY.category, "21", "工作內容與實際不符"),
    OPTION_22(REPORT_THE_COMPANY.category, "22", "公司人員態度有問題"),
    OPTION_23(REPORT_THE_COMPANY.category, "23", "公司通知面試/到職失約"),
    OPTION_24(REPORT_THE_COMPANY.category, "24", "公司回覆無徵人需求"),
    OPTION_25(REPORT_THE_COMPANY.category, "25", "發送廣告信/推銷產品"),
    OPTION_26(REPORT_THE_COMPANY.category, "26", "違反勞動相關法令"),
    OPTION_27(REPORT_THE_COMPANY.category, "27", "不知名公司與我聯絡"),
    OPTION_28(REPORT_THE_COMPANY.category, "28", "詐騙/性騷擾"),


    MULTIPLE_SERVICES("3", "", "多元服務"),
    /**
     * Category "3" holds only one option, coded "33".
     */
    OPTION_33(MULTIPLE_SERVICES.category, "33", "104探吉"),
}
