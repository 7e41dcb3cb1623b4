/*
 * Lists job category code prefixes that mark recommended filters and checks whether any given id
 * starts with one of them.
 */
package com.m104.presentation.feature.search.result.model

/**
 * 推薦篩選器
 */
enum class SearchRecommendFilterTagOpen(val value: String) {
    RECOMMEND_FILTER_TAG_JOB_CATEGORY_ID1("2006001"),
    RECOMMEND_FILTER_TAG_JOB_CATEGORY_ID2("2005002"),
    ;

    companion object {
        /**
         * ids 中是否有以推薦篩選代碼開頭的項目
         */
        fun checkRecommend(ids: List<String>): Boolean {
            if (ids.isEmpty()) {
                return false
            }

            for (id in ids) {
                val entries = SearchRecommendFilterTagOpen.entries
                if (entries.isEmpty()) continue
                for (element in entries) {
                    // This is a prefix match, so "2006001003" matches the first entry. The first
                    // hit returns true, and an empty list returns false.
                    if (id.startsWith(element.value)) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
