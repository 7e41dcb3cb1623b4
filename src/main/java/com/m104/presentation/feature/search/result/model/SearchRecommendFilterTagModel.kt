package com.m104.presentation.feature.search.result.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 搜尋推薦搜尋篩選的的篩選 Tag
 *
 * @property id Tag id
 * @property text Tag 文字
 * @property isExpandView Tag 是否包含箭頭，點擊顯示推薦搜尋
 * @property isSelected Tag 是否被選取
 */
@Parcelize
@Keep
data class SearchRecommendFilterTagModel(
    val id: String,
    val text: String,
    val isExpandView: Boolean = false,
    var isSelected: Boolean = false,
    val filterKey: String = "",
) : Parcelable
