/*
 * Defines the two sides of the resume-creation screen. The presenter is handed its inputs through
 * setters: create type, short-resume param, default name, existing resume list and resume count,
 * plus setView. It answers through View callbacks that render the name, job category, chosen copy
 * source and short-resume status. It also toggles loading, shows a snack bar or an error dialog,
 * and dismisses the fragment.
 */
package com.m104.presentation.feature.c_profile.view.resume.create

import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.feature.c_profile.domain.model.CreateResumeType
import com.m104.presentation.feature.c_profile.domain.model.ViewResumeType
import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus
import com.m104.presentation.feature.c_profile.view.resume.model.ResumeCreateParam
import com.m104.presentation.presenter.BasePresenter
import java.util.ArrayList

interface ResumeCreateContract {
    interface View : BaseViewInterface {
        fun renderResumeName(name: String)
        fun renderDesireJobCat(jobCatName: String)
        fun dismissFragment()
        /**
         * hasContainShortResumeJobCats reports whether the chosen source resume includes
         * short-resume job categories.
         */
        fun renderSelectedDefaultCopyResume(
            resumeName: String?,
            resumeNo: String?,
            hasContainShortResumeJobCats: Boolean
        )
        fun renderShortResumeStatusView()

        fun setIsLoadingView(isLoading: Boolean)

        fun showSnackBar(text: String)

        fun showErrorDialog(text: String)
    }

    interface Presenter : BasePresenter {
        /**
         * Show job cat menu
         */
        fun actionJobCatMenu()

        /**
         * Add Resume
         */
        fun addResume(
            resumeName: String,
            copyResumeId: String?,
            resumeType: ViewResumeType
        )

        // Set create resume type
        fun setCreateResumeType(createResumeType: CreateResumeType)
        fun setShortResumeParam(shortResumeType: ResumeCreateParam.ShortResumeParam)

        // Set default resume name
        fun setDefaultName(defaultResumeName: String)

        // Set current resume list
        fun setResumeListStatus(resumeListStatus: ArrayList<ResumeListStatus>)

        // Set current resume count
        fun setCurrentResumeCount(count: Int)

        /**
         * Set View
         */
        fun setView(view: ResumeCreateContract.View)

        /**
         * Whether or not to show the select category button
         *
         * @return true if the select category button should be shown
         */
        fun isShowSelectCategory(): Boolean
    }
}
