/*
 * Declares the router's view–presenter contract. The presenter gets the view through setView and
 * loads the resume for a user and page type. The view offers a loading indicator, a routing call
 * that takes the fetched master-resume data with the page type, and a fallback to the overview
 * page.
 */
package com.m104.presentation.feature.c_profile.view.director

import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.feature.c_profile.domain.model.alias.GetMasterResumeResult
import com.m104.presentation.model.User
import com.m104.presentation.presenter.BasePresenter

interface ResumeEntryPageDirectorContract {

    interface View : BaseViewInterface {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun directToResumePage(data: GetMasterResumeResult.Data, pageType: ResumePageDirectType)
        fun openResumeOverviewPage()
    }

    interface Presenter : BasePresenter {
        fun loadResume(user: User, pageType: ResumePageDirectType)
        fun setView(view: View)
    }
}
