/*
 * Defines the contract for the resume list screen. The presenter loads resumes and ads, then
 * pushes them to the view along with the avatar and one click callback per resume action. It also
 * answers the view's state queries, such as the resume count limit, whether resumes can be removed
 * and the last updated resume. The view handles navigation, dialogs, snackbars and the upload
 * approval row.
 */
package com.m104.presentation.feature.c_profile.view.contract

import android.graphics.Bitmap
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.domain.function.user.interactor.model.Resume
import com.m104.presentation.feature.c_profile.view.model.ResumeFullStatus
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.presenter.BasePresenter

interface ResumeOverviewContract {

    interface Presenter : BasePresenter {

        fun setView(view: View)

        /**
         * Overload that takes a stopRefresh flag. The other load takes no arguments.
         */
        fun load(stopRefresh: Boolean)

        fun load()

        fun checkRefreshResumeData()

        fun openLastUpdateResume()

        fun entryResumeDetailAndShowAvatarDialog(resume: Resume?)

        fun onAddResumeClick()

        fun onClickAd(ad: BaseAdModel)

        fun entryUploadApprovalPage()

        fun createNormalResumeFormMasterShortResume(masterResumeNo: String)

        val resumeFullStatus: ResumeFullStatus

        val resumeMaxCount: Int

        val canRemoveResume: Boolean

        val isShortResumeEnable: Boolean

        fun isAnyResumeCompleted(): Boolean

        val lastUpdateResume: Resume?
    }

    interface View : DataLoadingView, Backwardable {

        fun detailViewRequestCode(): Int

        fun insertAiResumeIsProcessingView()

        /**
         * Each action callback gets the tapped Resume and returns a Boolean to the view.
         */
        fun renderResumeList(resumes: List<Resume>, avatar: Bitmap?, resumeClick: (Resume) -> Boolean,
        printClick: (Resume) -> Boolean,
        downloadClick: (Resume) -> Boolean,
        previewClick: (Resume) -> Boolean,
        deleteClick: (Resume) -> Boolean,
        shareLinkClick: (Resume) -> Boolean,
        avatarClick: (Resume) -> Boolean)

        fun renderAdLinks(adLinks: List<BaseAdModel>)

        fun renderFabForAdd(visible: Boolean, fabClick: () -> Boolean)

        /**
         * Overloaded: opens the detail page from a full Resume or from only its number.
         */
        fun openResumeDetailPage(resume: Resume)

        fun openResumeDetailPage(resumeNumber: String)

        fun openAddResumePage()

        fun openWebViewPage(url: String, title: String = "")

        fun updateAvatar(avatar: Bitmap)

        fun showErrorDialog(title: String, message: String)

        fun refresh()

        fun showSnackBar(message: String)

        fun removeContainViews()

        /**
         * insertToListIndex sets where the approval row goes in the rendered list.
         * itemClickCallback runs when it is tapped.
         */
        fun renderUploadApprovalView(text: String, insertToListIndex: Int, itemClickCallback: () -> Unit)

        fun showUploadAvatarTipDialog(resume: Resume)
    }
}
