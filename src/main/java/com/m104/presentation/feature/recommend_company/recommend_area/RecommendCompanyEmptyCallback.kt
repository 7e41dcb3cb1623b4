/*
 * Reports a tap on the empty-state action text.
 */
package com.m104.presentation.feature.recommend_company.recommend_area

interface RecommendCompanyEmptyCallback {
    fun onClickedActionTextView()
}
