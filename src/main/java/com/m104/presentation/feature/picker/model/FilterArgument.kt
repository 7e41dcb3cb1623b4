/*
 * Holds two immutable argument bundles for the picker: Picker names one filter type and a selected
 * id, and Filter carries an integer type, keyed lists of string pairs and button labels.
 */
package com.m104.presentation.feature.picker.model

import com.m104.presentation.feature.picker.CustomFilterItem
import com.m104.presentation.model.FilterType

class FilterArgument {
    /**
     * Only type and selectedId are required; maxSize defaults to 10 and sorting is off.
     */
    data class Picker(
        val type: FilterType.Type,
        val selectedId: String,
        val filterTitle: String = "",
        val customList: ArrayList<CustomFilterItem>? = null,
        val isShowMasterExclusive: Boolean = true,
        val isExcludeAll: Boolean = false,
        val maxSize: Int = 10,
        val enableSort: Boolean = false
    )

    // 篩選器類
    data class Filter(
        val type: Int,
        val filterParams: HashMap<String, List<Map.Entry<String, String>>>?,
        // 標題
        val filterTitle: String = "",
        // negative 按鈕文字
        val negativeButtonLabel: String = "",
        // positive 按鈕文字
        val positiveButtonLabel: String = "",
        // 推薦類別參數
        val recommendCategoryParams: ArrayList<RecommendCategoryParam> = arrayListOf()
    )
}
