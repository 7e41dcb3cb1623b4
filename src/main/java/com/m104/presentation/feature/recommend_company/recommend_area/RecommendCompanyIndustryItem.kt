/*
 * Holds one industry option: its type, display title and whether it is currently selected.
 */
package com.m104.presentation.feature.recommend_company.recommend_area

import com.m104.presentation.domain.constant.RecommendCompanyByIndustryType

data class RecommendCompanyIndustryItem(
    val type: RecommendCompanyByIndustryType,
    val title: String,
    val isSelected: Boolean
)
