/*
 * Numbers the recommend-company tabs and maps a position back to its type, falling back to
 * RECOMMEND.
 */
package com.m104.presentation.feature.recommend_company.recommend_area

/**
 * ## Enum class for deal with type of tabs of recommend company.
 */
enum class RecommendCompanyTabType(val index: Int) {
    /**
     * The index values equal the declaration order, which getByIndex depends on.
     */
    RECOMMEND(0),
    BENEFITS(1),
    LISTED_OTC_COMPANY(2),
    ESG(3),
    SEMICONDUCTOR(4),
    ;

    companion object {
        /**
         * Get [RecommendCompanyTabType] by [index].
         *
         * @param index the index of the type in the list.
         * @return the type in the index, or [RECOMMEND] if the index is out of the range.
         */
        fun getByIndex(index: Int): RecommendCompanyTabType {
            // Looks up by declaration order, not by the index property. For example, 4 gives
            // SEMICONDUCTOR, while -1 or 7 gives RECOMMEND.
            return entries.getOrNull(index) ?: RECOMMEND
        }
    }
}
