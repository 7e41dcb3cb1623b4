/*
 * Declares the actions a followed-company list row reports back, each carrying the row's Company.
 */
package com.m104.presentation.feature.my_followed.followed_company

import androidx.recyclerview.widget.RecyclerView

import com.m104.presentation.domain.model.Company

interface FollowedCompanyCallback {
    fun onItemView(company: Company, view: RecyclerView.ViewHolder)
    fun onClickSaveIcon(company: Company, onComplete: () -> Unit)
    fun onClickVacancies(company: Company)
    fun onCLickFollowedJobs(company: Company)
}
