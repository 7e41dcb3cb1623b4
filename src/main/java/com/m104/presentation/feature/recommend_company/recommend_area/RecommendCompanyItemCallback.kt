/*
 * Receives taps on a company row, its save icon and its vacancies, each with that company.
 */
package com.m104.presentation.feature.recommend_company.recommend_area

import com.m104.presentation.domain.model.Company

interface RecommendCompanyItemCallback {
    fun onClickCompany(company: Company)
    
    fun onClickSaveIcon(company: Company, onComplete: () -> Unit)
    
    fun onClickVacancies(company: Company)
}
