/*
 * Closed parcelable set of recommendation inputs: reference ids, a keyword, or category ids to
 * display; a when over it covers exactly these three.
 */
package com.m104.presentation.feature.picker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class RecommendCategoryParam : Parcelable {

    @Parcelize
    data class RefIds(
        val refIds: List<String>
    ) : RecommendCategoryParam()

    @Parcelize
    data class Keyword(
        val keyword: String
    ) : RecommendCategoryParam()

    @Parcelize
    data class Display(
        val categoryIds: List<String>
    ) : RecommendCategoryParam()
}
