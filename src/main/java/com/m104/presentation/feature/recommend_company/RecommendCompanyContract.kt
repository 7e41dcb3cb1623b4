/*
 * Defines the view–presenter contract for the recommended-companies page. The presenter loads page
 * data and reacts to tab, label and blog selections. It also handles ad clicks and impressions and
 * company save or unfocus requests, and answers by calling the view's render, snack bar,
 * bottom-sheet and navigation methods. The presenter receives its view through setView, and
 * disposeObserver is its teardown hook.
 */
package com.m104.presentation.feature.recommend_company

import android.content.Context
import com.m104.presentation.domain.model.Company
import com.m104.presentation.domain.model.company.RecommendCompanyBlogArea
import com.m104.presentation.feature.recommend_company.blog.BlogTab
import com.m104.presentation.feature.recommend_company.recommend_area.RecommendCompanyTab
import com.m104.presentation.feature.recommend_company.review_rank_area.CompanyReviewAreaViewData
import com.m104.presentation.model.AdList
import com.m104.presentation.model.BaseAdModel

/**
 * 推薦公司
 */
interface RecommendCompanyContract {
    interface View {
        /**
         * Nullable, so presenter code that needs a Context must cope with a view that has none.
         */
        val viewContext: Context
        fun isFullPageErrorViewVisible(isVisible: Boolean)
        fun setIsLoadingView(isLoading: Boolean)
        fun renderTabList(tabs: List<RecommendCompanyTab>)
        fun renderAdBannerArea(list: AdList)
        fun renderBlogArea(area: RecommendCompanyBlogArea)
        fun renderReviewRankArea(area: CompanyReviewAreaViewData)
        /**
         * isNeedScrollToTop defaults to true, so a caller must pass false explicitly to keep the
         * current scroll position.
         */
        fun renderRecommendCompanies(
            list: List<Company>,
            isNeedScrollToTop: Boolean = true
        )

        fun renderFailedSnackBar(message: String)
        /**
         * The view runs action when the user taps the snack bar's action, labelled with
         * actionTitle.
         */
        fun renderActionSnackBar(message: String, actionTitle: String, action: () -> Unit)
        fun setSearchBarText(hint: String)
        fun showFocusCompanyBottomSheet(companyNo: String, companyName: String, source: String)
        fun showFocusCompanyDetailBottomSheet(companyNo: String, companyName: String, source: String)
        fun onSelectedListedOTCTab(webViewUrl: String)
        fun onSelectedIndustryTab(url: String)
        fun goToRecommendCompanyListActivity()
        fun openLoginPage()
    }

    interface Presenter {
        fun disposeObserver()
        fun setView(view: View)
        fun checkHasAdSource()
        fun getSearchBarText()
        fun clickAd(ad: BaseAdModel)
        fun onViewBanner(ad: BaseAdModel)
        fun setUnFocusCompany(companyNo: String)
        /**
         * onComplete is the caller's hook for when the save or unsave request finishes.
         */
        fun setCompanySaved(company: Company, isSaved: Boolean, onComplete: () -> Unit)
        fun reloadPage()
        fun getPageData()
        fun selectedRecommendTab()
        fun selectedReviewLabel(labelTitle: String)
        fun selectedBenefitsTab()
        fun selectedIndustryTab()
        fun selectedListedOTCTab()
        fun selectedESGTab()
        fun selectedBlogTab(tab: BlogTab)
        /**
         * Returns the source string used for the review area's job entries, derived from
         * originSource.
         */
        fun decideReviewAreaJobSource(originSource: String): String
        fun lookMore()
    }
}
