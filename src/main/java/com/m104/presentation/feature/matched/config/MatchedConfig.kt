/*
 * Holds constants for the matched feature, a shared mutable click counter, and a lookup that turns
 * filter-type keys and KEY_MORE into fixed display labels; transformFaValue returns an empty
 * string for any unmapped key.
 */
package com.m104.presentation.feature.matched.config

import com.m104.presentation.model.FilterType

object MatchedConfig {
    const val PICKER_JOB_TITLE_MAX_SELECT_COUNT = 5

    var jobSearchListTitleClickCount = 0

    private val faValueTransformMap = mapOf(
        FilterType.Type.JobType.key to "職務性質",
        FilterType.Type.LastUpdate.key to "更新時間",
        FilterType.Type.Location.key to "地區",
        FilterType.Type.Industry.key to "產業",
        FilterType.Type.JobTitle.key to "職務類別",
        KEY_MORE to "更多條件設定"
    )

    @JvmStatic
    fun transformFaValue(key: String): String {
        return faValueTransformMap[key] ?: ""
    }

    const val KEY_MORE = "more"
}
