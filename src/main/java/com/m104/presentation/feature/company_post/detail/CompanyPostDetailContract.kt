/*
 * Pairs the detail screen's view and presenter. The presenter drives the view through the loading,
 * error and content callbacks, and the view forwards user actions, post key and channel back to
 * it.
 */
package com.m104.presentation.feature.company_post.detail

import android.content.Context
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostDetailResult
import com.m104.presentation.domain.model.company.CompanyPostFile
import com.m104.presentation.domain.model.company.CompanyPostTag
import com.m104.presentation.presenter.BasePresenter

interface CompanyPostDetailContract {

    interface View {

        val context: Context

        fun setIsLoadingView()

        fun renderErrorView()

        fun renderContent(data: CompanyPostDetailResult.Data)

    }

    interface Presenter : BasePresenter {

        /**
         * Must be called before load, so results have a view to render into.
         */
        fun setView(view: View)

        fun load(postKey: String, channel: String)

        fun onSharedClick()

        fun onPhotoClick(file: CompanyPostFile)

        fun onAttachmentClick(fileUrl: String)

        fun onItemTagClicked(data: CompanyPostTag)

    }

}
