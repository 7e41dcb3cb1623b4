/*
 * Defines the resume selection page's view and presenter. The presenter receives its view, whether
 * the letter needs updating, and the chosen cover letter. It reacts to resume and cover letter
 * clicks, previews the resume, and sends the application with the letter text. The view shows the
 * list, the selected resume and letter, the submit button state, a blocked-job warning, web pages
 * and a blank-letter dialog.
 */
package com.m104.presentation.feature.apply.resume_select

import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.app_core.view.RequireExitConfirmation
import com.m104.presentation.domain.model.AvailableResume
import com.m104.presentation.domain.model.CoverLetterModel
import com.m104.presentation.presenter.BasePresenter
import com.m104.presentation.view.ListViewInterface2
import com.m104.presentation.view.TitleProviderInterface
import eu.davidea.flexibleadapter.items.IFlexible

interface ResumeSelectContract {

    interface View : AndroidViewInterface, TitleProviderInterface,
            ListViewInterface2<IFlexible<*>, Unit>, RequireExitConfirmation {

        fun renderSubmitButtonEnabled(enable: Boolean)

        fun renderBlockJobWarningTip(warningMessage: String)

        fun renderSelectedResume(resume: AvailableResume)

        fun renderSelectedCoverLetter(coverLetter: CoverLetterModel)

        /**
         * title defaults to an empty string, so callers may pass only the url.
         */
        fun openWebViewPage(url: String, title: String = "")

        fun showCoverLetterIsBlankDialog()
    }

    interface Presenter : BasePresenter {

        fun setView(view: View)

        fun setIsNeedUpdateLetter(isNeedUpdateLetter: Boolean)

        fun setSelectedCoverLetter(selected: CoverLetterModel)

        fun onResumeClicked()

        fun onCoverLetterClicked()

        /**
         * Takes the letter content as a plain string, separate from the model given through
         * setSelectedCoverLetter.
         */
        fun sendResume(coverLetterContent: String)

        fun previewResume()

        fun isCoverLetterEdited(content: String): Boolean
    }
}
