/*
 * Declares the view and presenter interfaces for the short resume recommended-job page. The
 * presenter receives its view through setView, fetches data with load, pages with nextPage and
 * answers questions about the user's resumes. The view only renders what it is handed, including
 * flexible adapter item lists, ad banners, titles and dialogs, and opens other pages on request.
 * User actions travel back through the lambdas and callbacks passed into the render methods.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.recommend

import com.m104.presentation.app_core.view.ClickCallback1
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.app_core.view.InvokeCallback
import com.m104.presentation.domain.function.user.interactor.model.Resume
import com.m104.presentation.domain.model.Job
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.presenter.BasePresenter
import eu.davidea.flexibleadapter.items.IFlexible

interface ShortResumeRecommendJobContract {

    interface View : DataLoadingView {
        /**
         * Click handlers arrive as lambdas, so the view only wires them to widgets while the
         * behavior stays with the caller.
         */
        fun renderRecommendJobView(
            onPreviewResumeClick: (() -> Unit),
            onOpenSettingClick: (() -> Unit),
            onJobItemClick: (Job) -> Unit,
            onJobApplyClick: (Job) -> Unit,
            onSearchJobClick: () -> Unit
        )

        /**
         * hasMorePage tells the view whether further pages remain to be requested through
         * nextPage.
         */
        fun renderRecommendJobListView(viewModelList: MutableList<IFlexible<*>>, hasMorePage: Boolean)

        fun renderEmptyView(viewModelList: MutableList<IFlexible<*>>)

        fun renderRecommendJobTitle(title: String?)

        fun renderResumeCompleteTitle(title: String?)

        /**
         * Separate callbacks report clicks, impressions and slide changes for each ad model.
         */
        fun renderAdBannerView(
            adModelList: List<BaseAdModel>,
            clickListener: ClickCallback1<BaseAdModel>,
            viewListener: ClickCallback1<BaseAdModel>,
            slideChangeListener: ClickCallback1<BaseAdModel>
        )

        fun renderUpgradeResumeView(resumeList: List<Resume>)

        fun openWebViewPage(url: String, title: String = "")

        fun hideAdBannerView()

        fun showSnackBar(message: String)

        fun openResumeVisibilityPage()

        fun openJobDetailPage(jobNo: String, source: String)

        fun openResumeDetailPage(resumeNo: String)

        fun goToSearchPage()

        fun goToApplyPage(
            jobNo: String,
            orgNo: String,
            source: String,
            uiSource: String
        )

        fun showJobReminderDialog(confirmClick: InvokeCallback)

        fun showLoadingIndicator(isShow: Boolean)
    }

    interface Presenter : BasePresenter {
        fun setView(view: View)

        fun load()

        /**
         * resumeName defaults to an empty string when omitted.
         */
        fun load(versionNo: String, resumeName: String = "")

        fun nextPage()

        fun fetchResumeListData()

        fun openLastUpdateResume()

        fun getCanRemoveResume(): Boolean

        fun isAnyResumeCompleted(): Boolean

        fun createNormalResumeFormMasterShortResume(copyResumeNo: String)
    }
}
