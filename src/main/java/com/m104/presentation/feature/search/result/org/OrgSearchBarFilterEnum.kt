/*
 * Defines the filter options of the company search bar as a sealed hierarchy: four fixed singleton
 * options with string ids, plus a data class for recommended tags that add a filter key and a
 * string resource. The companion turns the predefined tags into display models by resolving their
 * text through a Context.
 */
package com.m104.presentation.feature.search.result.org

import android.content.Context
import androidx.annotation.StringRes
import com.m104.presentation.R
import com.m104.presentation.feature.search.result.model.SearchRecommendFilterTagModel
import com.m104.presentation.model.FilterType

sealed class OrgSearchBarFilterEnum(
    open val id: String,
) {
    object Sort : OrgSearchBarFilterEnum("104") // 排序依據
    object Industry : OrgSearchBarFilterEnum("101") // 產業分類
    object Welfare : OrgSearchBarFilterEnum("102") // 公司福利
    object MoreCondition : OrgSearchBarFilterEnum("103") // 更多條件

    data class SearchRecommendTag(
        override val id: String,
        val filterKey: String,
        @StringRes val textResId: Int,
    ) : OrgSearchBarFilterEnum(id) {

        companion object {
            /**
             * 待命津貼/計薪
             * typeId: 37
             * filterKey: Benefit
             */
            val STANDBY_PAY = SearchRecommendTag(
                id = "37",
                filterKey = FilterType.Type.Benefit.key,
                textResId = R.string.standby_pay
            )

            /**
             * Builds one model per predefined tag, here only STANDBY_PAY, so the returned list
             * never changes length between calls.
             */
            fun getCompanyRecommendFilterTags(context: Context): List<SearchRecommendFilterTagModel> {
                return listOf(
                    STANDBY_PAY.toItem(context)
                )
            }
        }

        /**
         * The desc text is looked up from textResId through the given Context, so it follows that
         * Context's locale.
         */
        private fun toItem(context: Context) = SearchRecommendFilterTagModel(
            id = id,
            text = context.getString(textResId),
            filterKey = filterKey,
        )
    }
}
