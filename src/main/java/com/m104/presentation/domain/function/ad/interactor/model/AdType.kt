/*
 * Maps numeric ad format ids to enum constants, with UNDEFINED as the fallback for any id not
 * listed.
 */
package com.m104.presentation.domain.function.ad.interactor.model

/**
 * 廣告助金會format id type
 */
enum class AdType(val id: Int) {
    UNDEFINED(-1), // 內部使用, 非廣告數值
    SAVED_JOB_BANNER(22),
    LAUNCH_FULL_PAGE_AD(23),
    FULL_TIME_JOB_MARKETING_AD(24),
    PART_TIME_JOB_MARKETING_AD(25),
    APPLY_HISTORY_BANNER(26),
    MATCH_JOB_LIST_BANNER(28),
    SEARCH_BOX_FULL_TIME(29),
    SEARCH_BOX_PART_TIME(30),
    SEARCH_SUGGESTION_BOTTOM(34),
    SHORT_RESUME(35),
    LANGUAGE_ENGLISH_LINK(40),
    LANGUAGE_JAPANESE_LINK(41),
    CERTIFICATE_LINK(42);

    companion object {
        fun getFormId(id: Int): AdType {
            // Searches the entries one by one; an unlisted id such as 27 yields UNDEFINED rather
            // than null or an exception.
            return entries.firstOrNull { it.id == id } ?: UNDEFINED
        }
    }
}
