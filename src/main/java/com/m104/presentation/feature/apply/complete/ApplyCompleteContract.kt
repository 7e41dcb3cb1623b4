/*
 * Declares the two halves of the apply-complete screen's view-presenter contract. The View renders
 * the description and primary message, a similar-jobs list, the cancel-apply dialogs and their
 * outcome, a countdown, an add-on section, a snapshot preview, a rate dialog, web pages and
 * snackbars. The Presenter drives those renders through loading similar jobs, cancelling the
 * application, the bottom button and feedback actions, and it must receive its View through
 * setView before rendering.
 */
package com.m104.presentation.feature.apply.complete

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.feature.search.model.AddonModelItemViewModel
import com.m104.presentation.presenter.BasePresenter
import com.m104.presentation.view.ListViewInterface2
import com.m104.presentation.view.TitleProviderInterface

import eu.davidea.flexibleadapter.items.IFlexible

interface ApplyCompleteContract {

    interface View : ListViewInterface2<IFlexible<*>, Any>, TitleProviderInterface, DataLoadingView {

        fun renderDescription(message: String)

        fun renderPrimaryMessage(message: String)

        fun hideSimilarList()

        fun renderCancelApplyTimeoutDialog(title: String, message: String)

        fun renderCancelApplyDialog()

        fun renderCancelApplyFailure(errorMessage: String)

        fun setApplySuccessful()

        fun setBottomButtonEnabled(enabled: Boolean)

        fun renderCountBackwards(timeLeftDesc: String)

        fun renderCountBackwardsStatus(isEnable: Boolean)

        /**
         * The listener receives the clicked add-on row as an IFlexible, so the caller has to check
         * the item type itself.
         */
        fun renderAddonSection(
            data: List<AddonModelItemViewModel>?,
            listener: ((IFlexible<*>) -> Unit)?
        )

        fun showRateUsDialog()

        fun openWebViewPage(url: String)

        fun renderSnapshotPreviewView(
            text: String,
            callback: (() -> Unit)
        )

        fun showSnackBar(message: String)
    }

    interface Presenter : BasePresenter {
        fun openFeedBackPage()
        fun loadSimilarJobs()
        fun getUISourceFromSimilar(): JobFromUiSourcePage
        fun showCancelApplyDialog()
        /**
         * The callback receives a String result, so the caller can react once the cancel request
         * finishes.
         */
        fun doCancelApplyJob(callback: ((String) -> Unit))
        fun onBottomButtonClicked()
        fun markActionScore()
        fun setView(view: View)
    }
}
