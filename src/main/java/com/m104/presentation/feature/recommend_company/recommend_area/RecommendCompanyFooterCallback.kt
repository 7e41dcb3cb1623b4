/*
 * Reports a tap on the footer's look-more text.
 */
package com.m104.presentation.feature.recommend_company.recommend_area

interface RecommendCompanyFooterCallback {
    fun onClickLookMore()
}
