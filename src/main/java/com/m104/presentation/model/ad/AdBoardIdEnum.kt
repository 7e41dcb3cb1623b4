/*
 * Lists the app's ad board slots, each pairing a string id with a display label. Lookup runs one
 * way only, from id to constant, through fromId. Nothing here maps a label back to a constant, and
 * several labels repeat across constants, so the id is the only value that singles out a slot.
 */
package com.m104.presentation.model.ad

enum class AdBoardIdEnum(val id: String, val displayName: String) {
    /**
     * Most ids are the constant name in lowercase, e.g. APP_C_INDEX_GOLADBANNER_FULL has the id
     * app_c_index_goladbanner_full. The exceptions are noted below, so building an id from
     * name.lowercase() would miss them.
     */
    APP_C_INDEX_GOLADBANNER_FULL("app_c_index_goladbanner_full", "黃金看板<全職>"),
    APP_C_INDEX_GOLADBANNER_PART("app_c_index_goladbanner_part", "黃金看板<兼職>"),
    /**
     * Numbered groups 1 to 4 come in FULL and PART sets, and their labels carry matching <全職> and
     * <兼職> markers. The number ends both the name and the id.
     */
    APP_C_INDEX_MARKETINGBANNER_FULL1("app_c_index_marketingbanner_full1", "第一組 行銷版位<全職>"),
    APP_C_INDEX_MARKETINGBANNER_FULL2("app_c_index_marketingbanner_full2", "第二組 行銷版位<全職>"),
    APP_C_INDEX_MARKETINGBANNER_FULL3("app_c_index_marketingbanner_full3", "第三組 行銷版位<全職>"),
    APP_C_INDEX_MARKETINGBANNER_FULL4("app_c_index_marketingbanner_full4", "第四組 行銷版位<全職>"),
    APP_C_INDEX_MARKETINGBANNER_PART1("app_c_index_marketingbanner_part1", "第一組 行銷版位<兼職>"),
    APP_C_INDEX_MARKETINGBANNER_PART2("app_c_index_marketingbanner_part2", "第二組 行銷版位<兼職>"),
    APP_C_INDEX_MARKETINGBANNER_PART3("app_c_index_marketingbanner_part3", "第三組 行銷版位<兼職>"),
    APP_C_INDEX_MARKETINGBANNER_PART4("app_c_index_marketingbanner_part4", "第四組 行銷版位<兼職>"),
    APP_C_INDEX_COMPANYSPECIALZONE1("app_c_index_companyspecialzone1", "企業特區1"),
    APP_C_INDEX_COMPANYSPECIALZONE2("app_c_index_companyspecialzone2", "企業特區2"),
    APP_C_INDEX_COMPANYSPECIALZONE3("app_c_index_companyspecialzone3", "企業特區3"),
    APP_C_INDEX_COMPANYSPECIALZONE4("app_c_index_companyspecialzone4", "企業特區4"),
    /**
     * The label 專屬A鑽 is shared with APP_C_MATCH_EXCLUSIVEDIAMOND, so two boards show the same
     * text; tell them apart by id.
     */
    APP_C_INDEX_DIAMOND("app_c_index_diamond", "專屬A鑽"),
    APP_C_SEARCHLIST_DIAMOND("app_c_searchlist_diamond", "列表A鑽"),
    APP_C_APPLYCOMPLETE_HOT1("app_c_applycomplete_hot1", "第一組 發燒特輯"),
    APP_C_APPLYCOMPLETE_HOT2("app_c_applycomplete_hot2", "第二組 發燒特輯"),
    APP_C_APPLYCOMPLETE_HOT3("app_c_applycomplete_hot3", "第三組 發燒特輯"),
    APP_C_APPLYCOMPLETE_HOT4("app_c_applycomplete_hot4", "第四組 發燒特輯"),
    /**
     * Same label as APP_C_MATCHINDEX_EXCLUSIVE below, although the ids differ.
     */
    APP_C_MATCH_EXCLUSIVEBANNER("app_c_match_exclusivebanner", "專屬廣告"),
    APP_C_MATCH_EXCLUSIVEDIAMOND("app_c_match_exclusivediamond", "專屬A鑽"),
    APP_C_NOTICE_ACTIVY("app_c_notice_activy", "活動專區"),
    APP_C_JOB_TOOL("app_c_job_tool", "新工具文字"),
    /**
     * These four and the _NEW set that follows are separate ids. fromId returns whichever constant
     * the given string names, so removing either set would make its ids resolve to null.
     */
    APP_C_JOB_LANGUAGE("app_c_job_language", "[2025以前]語言文字 (語文）"),
    APP_C_JOB_ENGLISH("app_c_job_english", "[2025以前]語言文字（英文）"),
    APP_C_JOB_JAPAN("app_c_job_japan", "[2025以前]語言文字（日文）"),
    APP_C_JOB_KOREA("app_c_job_korea", "[2025以前]語言文字（韓文）"),
    APP_C_JOB_LANGUAGE_NEW("app_c_job_language_new", "新語言文字:語文"),
    APP_C_JOB_ENGLISH_NEW("app_c_job_english_new", "新語言文字:英文"),
    APP_C_JOB_JAPAN_NEW("app_c_job_japan_new", "新語言文字:日文"),
    APP_C_JOB_KOREA_NEW("app_c_job_korea_new", "新語言文字:韓文"),
    APP_C_JOB_DIAMOND("app_c_job_diamond", "職缺A鑽"),
    APP_C_WHOSEEME_VIDEO("app_c_whoseeme_video", "影音廣告"),
    APP_C_MYSTORE_BANNER("app_c_mystore_banner", "儲存Banner"),
    /**
     * The id here is the bare string 129 rather than the lowercased name, so fromId("129") returns
     * this constant and fromId("app_c_apply_129") returns null.
     */
    APP_C_APPLY_129("129", "應徵Banner"),
    APP_C_APPLY_MARKETINGBANNER("app_c_apply_marketingbanner", "列表行銷版位"),
    APP_C_SEARCHPAGE_HASHTAG_FULL1("app_c_searchpage_hashtag_full1", "第一組 搜尋HashTag<全職>"),
    APP_C_SEARCHPAGE_HASHTAG_FULL2("app_c_searchpage_hashtag_full2", "第二組 搜尋HashTag<全職>"),
    APP_C_SEARCHPAGE_HASHTAG_FULL3("app_c_searchpage_hashtag_full3", "第三組 搜尋HashTag<全職>"),
    APP_C_SEARCHPAGE_HASHTAG_FULL4("app_c_searchpage_hashtag_full4", "第四組 搜尋HashTag<全職>"),
    APP_C_SEARCHPAGE_POP_FULL1("app_c_searchpage_pop_full1", "第一組 人氣文字<全職>"),
    APP_C_SEARCHPAGE_POP_FULL2("app_c_searchpage_pop_full2", "第二組 人氣文字<全職>"),
    APP_C_SEARCHPAGE_HASHTAG_PART1("app_c_searchpage_hashtag_part1", "第一組 搜尋HashTag<兼職>"),
    APP_C_SEARCHPAGE_HASHTAG_PART2("app_c_searchpage_hashtag_part2", "第二組 搜尋HashTag<兼職>"),
    APP_C_SEARCHPAGE_HASHTAG_PART3("app_c_searchpage_hashtag_part3", "第三組 搜尋HashTag<兼職>"),
    APP_C_SEARCHPAGE_HASHTAG_PART4("app_c_searchpage_hashtag_part4", "第四組 搜尋HashTag<兼職>"),
    APP_C_SEARCHPAGE_POP_PART1("app_c_searchpage_pop_part1", "第一組 人氣文字<兼職>"),
    APP_C_SEARCHPAGE_POP_PART2("app_c_searchpage_pop_part2", "第二組 人氣文字<兼職>"),
    /**
     * The id has a double underscore after searchpage, while the constant name has a single one.
     * fromId needs that exact spelling, so app_c_searchpage_sponsor_company returns null.
     */
    APP_C_SEARCHPAGE_SPONSOR_COMPANY("app_c_searchpage__sponsor_company", "贊助公司"),
    APP_C_SEARCHPAGE_KEYWORDS_JOB("app_c_searchpage_keywords_job", "關鍵字職缺"),
    APP_C_ACTIVYPAGE_FULLPAGE("app_c_activypage_fullpage", "全版廣告"),
    APP_C_MATCHINDEX_EXCLUSIVE("app_c_matchindex_exclusive", "專屬廣告"),
    /**
     * The SEARCH_POP and SEARCHPAGE_POP constants reuse identical labels; both FULL1 entries, for
     * example, read 第一組 人氣文字<全職>. Their ids differ by the page segment.
     */
    APP_C_SEARCH_POP_FULL1("app_c_search_pop_full1", "第一組 人氣文字<全職>"),
    APP_C_SEARCH_POP_FULL2("app_c_search_pop_full2", "第二組 人氣文字<全職>"),
    APP_C_SEARCH_POP_PART1("app_c_search_pop_part1", "第一組 人氣文字<兼職>"),
    APP_C_SEARCH_POP_PART2("app_c_search_pop_part2", "第二組 人氣文字<兼職>"),
    APP_C_SIMPLERESUME_MARKETINGBANNER("app_c_simpleresume_marketingbanner", "簡歷行銷版位"),
    APP_C_INDUSTRY_COMPANY_TAG("app_c_industry_company_tag", "公司頁Tag"),
    APP_C_INDUSTRY_RETAILSERVICE("app_c_industry_retailservice", "零售服務業_列表"),
    APP_C_INDUSTRY_CONSULTINGFINANCE("app_c_industry_consultingfinance", "顧問金融業_列表"),
    APP_C_INDUSTRY_ENGINEERINGMANUFACTURING("app_c_industry_engineeringmanufacturing", "工程製造業_列表"),
    APP_C_INDUSTRY_TECHNOLOGYRD("app_c_industry_technologyrd", "科技研發業_列表"),
    /**
     * Label spacing and brackets vary among these industry entries; labels are display text only
     * and play no part in lookup.
     */
    APP_C_INDUSTRY_SEMICONDUCTOR("app_c_industry_semiconductor", "半導體業 _列表"),
    APP_C_INDUSTRY_TRAVELACCOMMODATION("app_c_industry_travelaccommodation", "住宿旅遊_列表(民生)"),
    APP_C_INDUSTRY_CATERINGSTORE("app_c_industry_cateringstore", "餐飲門市_列表(民生)"),
    APP_C_INDUSTRY_DEPARTMENTSTORERETAIL("app_c_industry_departmentstoreretail", "百貨零售_列表(民生)"),
    APP_C_INDUSTRY_OTHERSERVICE("app_c_industry_otherservice", "其他服務_列表(民生)"),
    APP_C_COMPANYINDEX_EVENTBANNER("app_c_companyindex_eventbanner", "活動banner"),
    APP_C_COMPANYLIST_POPKEYWORD1("app_c_companylist_popkeyword1", "熱門關鍵字 第一個"),
    APP_C_COMPANYLIST_POPKEYWORD2("app_c_companylist_popkeyword2", "熱門關鍵字 第二個"),
    APP_C_COMPANYLIST_POPKEYWORD3("app_c_companylist_popkeyword3", "熱門關鍵字 第三個"),
    APP_C_COMPANYLIST_POPKEYWORD4("app_c_companylist_popkeyword4", "熱門關鍵字 第四個"),
    APP_C_COMPANYLIST_POPKEYWORD5("app_c_companylist_popkeyword5", "熱門關鍵字 第五個"),
    APP_C_RESUME_JAPAN("app_c_resume_japan", "語文能力_日文"),
    APP_C_RESUME_ENGLISH("app_c_resume_english", "語文能力_英文"),
    APP_C_RESUME_CERTIFICATE("app_c_resume_certificate", "證照"),
    APP_C_RESUME_SPECIALTY_PYTHON("app_c_resume_specialty_python", "專長列表: python測驗"),
    APP_C_RESUME_WAGE_NEGOTIABLE("app_c_resume_wage_negotiable", "總覽頁: 談薪課");

    companion object {
        /**
         * Scans entries in declaration order and returns the first whose id equals the argument
         * exactly, case included, so APP_C_INDEX_DIAMOND in uppercase gives null. No two ids
         * repeat, so the first match is the only match.
         */
        fun fromId(id: String): AdBoardIdEnum? {
            return entries.firstOrNull { it.id == id }
        }
    }
}
