/*
 * Declares the two sides of the short resume detail screen. The View receives rendering and
 * navigation calls such as renderContentView and openWebViewPage. The Presenter is attached to its
 * view through setView, loads data with the user, version number and job category list, and
 * exposes the current ShortResumeDetail as entry along with an optional resumeStatus.
 */
package com.m104.presentation.feature.c_profile.view.short_resume

import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeDetail
import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus
import com.m104.presentation.feature.c_profile.view.short_resume.model.ShortResumeStatus
import com.m104.presentation.model.StaticUrlType
import com.m104.presentation.model.User
import com.m104.presentation.presenter.BasePresenter

interface ShortResumeDetailContract {

    interface View : BaseViewInterface {
        fun renderResumeName(resumeName: String)
        fun renderLoading(isShowLoading: Boolean)

        /**
         * update data to ui
         */
        fun renderContentView(data: ShortResumeDetail)

        fun entryShortResumeComplete(
            versionNo: String,
            resumeName: String
        )

        /**
         * title defaults to an empty string, so callers may pass only the url.
         */
        fun openWebViewPage(
            url: String, title: String = ""
        )
    }

    interface Presenter : BasePresenter {
        fun setView(view: View)

        fun load(mUser: User?, versionNo: String, jobCatList: List<Long>)
        /**
         * tab defaults to an empty string and openUserCenter to false. Overriding implementations
         * cannot redeclare these defaults, so callers always get these values when they leave the
         * arguments out.
         */
        fun doUpdate(
            versionNo: String, resumeName: String, tab: String = "",
            openUserCenter: Boolean = false
        )

        fun onDelete()

        fun redirectToMemberPage(targetTab: String)

        fun entryResumeRenamePage(
            versionNo: String,
            currentName: String
        )

        /**
         * Declared non-null, unlike resumeStatus, so an implementation must always return an
         * entry.
         */
        val entry: ShortResumeDetail

        fun entryShortResumeSample(type: StaticUrlType)

        val resumeStatus: ShortResumeStatus?

        fun updateEntry(data: ShortResumeDetail)
        fun setResumeListStatus(resumeListStatus: List<ResumeListStatus>)
    }
}
