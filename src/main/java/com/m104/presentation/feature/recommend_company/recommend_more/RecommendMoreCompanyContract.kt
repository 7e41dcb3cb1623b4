/*
 * Defines the two-way contract for the recommended-companies screen: the presenter owns loading,
 * paging, saving and reloading, and the View only renders what the presenter sends it. setView has
 * to be called before the loading methods, as the activity does in onCreate.
 */
package com.m104.presentation.feature.recommend_company.recommend_more

import android.content.Context
import com.m104.presentation.domain.model.Company

interface RecommendMoreCompanyContract {
    interface View {
        val viewContext: Context
        fun renderRecommendCompanies(list: List<Company>)
        fun renderActionSnackBar(message: String, actionTitle: String, action: () -> Unit)
        fun renderFailedSnackBar(message: String)
        fun isFullPageErrorViewVisible(isVisible: Boolean)
        fun showFocusCompanyDetailBottomSheet(companyNo: String, companyName: String, source: String)
        fun showFocusCompanyBottomSheet(companyNo: String, companyName: String, source: String)
        fun openLoginPage()
    }

    interface Presenter {
        fun setView(view: View)
        fun disposeObserver()
        fun getRecommendFirstCompanyPage()
        fun loadMore()
        /**
         * onSuccess lets the caller update the row once the save change has completed.
         */
        fun setCompanySaved(company: Company, isSaved: Boolean, onSuccess: () -> Unit)
        fun setUnFocusCompany(companyNo: String)
        fun reloadPage()
    }
}
