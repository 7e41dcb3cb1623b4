/*
 * Names the search bar's filter entries by string id. The main filters are singleton objects, and
 * recommended tags also carry a filter key and a string resource. Each recommended tag turns
 * itself into a display model with localized text, and the companion builds the job tag list in a
 * fixed order.
 */
package com.m104.presentation.feature.search.result.model

import android.content.Context
import androidx.annotation.StringRes
import com.m104.presentation.R
import com.m104.presentation.model.FilterType

sealed class SearchBarFilterEnum(open val id: String) {
    object JobArea : SearchBarFilterEnum(id = "101")

    object JobCategory : SearchBarFilterEnum(id = "102")

    object WorkShift : SearchBarFilterEnum(id = "103")

    object MoreCondition : SearchBarFilterEnum(id = "104")

    object Sort : SearchBarFilterEnum(id = "105")

    /**
     * id is overridden as a constructor property, so data class equality and copy include it.
     */
    data class SearchRecommendTag(
        override val id: String,
        val filterKey: String,
        @StringRes val textResId: Int,
    ) : SearchBarFilterEnum(id = id) {

        /**
         * isExpandView and isSelected keep their false defaults, so these tags show no arrow and
         * start unselected.
         */
        private fun toItem(context: Context): SearchRecommendFilterTagModel =
            SearchRecommendFilterTagModel(
                id = this.id,
                text = context.getString(this.textResId),
                filterKey = this.filterKey,
            )

        companion object {
            val FIRST_SHIFT = SearchRecommendTag(
                id = "c@one_class",
                textResId = R.string.first_shift,
                filterKey = FilterType.Type.SpecialWorkTime.key,
            )

            val STANDBY_PAY = SearchRecommendTag(
                id = "37",
                textResId = R.string.standby_pay,
                filterKey = FilterType.Type.Benefit.key,
            )

            // Strings are resolved on each call, so the text follows the given context's locale.
            // The order is first shift, then standby pay.
            fun getJobRecommendFilterTags(context: Context): List<SearchRecommendFilterTagModel> =
                listOf(
                    FIRST_SHIFT.toItem(context),
                    STANDBY_PAY.toItem(context),
                )
        }
    }
}
