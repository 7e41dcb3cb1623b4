/*
 * Declares the contract for a company post list screen: a View that shows pages of
 * CompanyPostListResult.Data, a loading state and an empty state, and a Presenter that receives
 * the View through setView and handles loading, paging, item clicks and tracking.
 */
package com.m104.presentation.feature.company_post.list

import android.app.Activity
import android.content.Context
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostListResult
import com.m104.presentation.domain.function.my_saved.interactor.GetCompanyPostList
import com.m104.presentation.domain.model.company.CompanyPostFile
import com.m104.presentation.domain.model.company.CompanyPostTag
import com.m104.presentation.presenter.BasePresenter

interface CompanyPostListContract {
    interface View: BaseViewInterface {
        val viewActivity: Activity

        val viewContext: Context

        fun openMainPageRecommendCompany()

        /**
         * hasMorePage tells the view whether more items follow this collection.
         */
        fun renderList(collection: List<CompanyPostListResult.Data>, hasMorePage: Boolean)

        fun setIsLoadingView(isLoading: Boolean)

        /**
         * The star projections accept any Action, whatever its type arguments.
         */
        fun renderEmptyView(action: Action<*, *>)
    }

    interface Presenter: BasePresenter {
        fun setView(view: View)

        /**
         * If channel is omitted, the FOLLOWED_COMPANY_LIST value of
         * GetCompanyPostList.CompanyChannelType is used.
         */
        fun load(custNoList: String, channel: String = GetCompanyPostList.CompanyChannelType.FOLLOWED_COMPANY_LIST.value)

        fun reload()

        fun loadMore()

        fun markItemBrowse(model: CompanyPostListResult.Data)

        fun onItemTagClicked(data: CompanyPostTag)

        fun onItemPhotoClicked(companyPostListPosition: Int, file: CompanyPostFile)

        fun trackCompanyPost(key: String)

        fun clearTrackKey()
    }
}
