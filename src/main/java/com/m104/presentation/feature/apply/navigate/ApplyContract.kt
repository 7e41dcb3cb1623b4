/*
 * Defines the two sides of the apply flow's view–presenter pair. The presenter is given its view,
 * the user, and the job and organisation numbers. It then moves between pages with next, previous
 * and back, and opens the resume picker, the cover letter picker, or a new or existing letter
 * editor. The view answers with a render call for each of those screens, plus title, error and
 * loading output, and reports the page on show through activeViewTag.
 */
package com.m104.presentation.feature.apply.navigate

import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.app_core.view.RequireExitConfirmation
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.domain.model.ApplyQuestionModel
import com.m104.presentation.domain.model.AvailableResume
import com.m104.presentation.domain.model.CoverLetterModel
import com.m104.presentation.model.User
import com.m104.presentation.presenter.BasePresenter

interface ApplyContract {

    interface View : Backwardable, DataLoadingView, RequireExitConfirmation {

        val isViewEmpty: Boolean

        fun openResumeVisibilityPage()

        fun openResumeOverviewPage()

        fun closeView()

        fun renderTitle(title: CharSequence)
        /**
         * jobName may be null, and the two lists fill the resume and cover letter selection page.
         */
        fun renderResumeSelectView(jobName: String,
                                   resumeList: List<AvailableResume>,
                                   coverLetterList: List<CoverLetterModel>)

        fun renderResumePickerView(resumeList: ArrayList<AvailableResume>)

        fun renderCoverLetterPickerView(resumeList: ArrayList<CoverLetterModel>)

        fun renderNewCoverLetterView()

        fun renderEditCoverLetterView(coverLetter: CoverLetterModel)

        fun renderQuestionView(questionList: ArrayList<ApplyQuestionModel>)

        fun renderApplyCompleteView()

        fun renderErrorMessage(title: String, errorMessage: String)

        fun showErrorDialog(action: Action<*, *>)

        val activeViewTag: String
    }

    interface Presenter : BasePresenter {

        val rootTag: String

        fun setView(view: View)

        fun setUser(user: User?)

        fun setJobData(jobNo: String, orgNo: String)

        fun nextPage()

        fun prevPage()

        fun goBack()

        fun goResumePicker()

        fun goCoverLetterPicker()

        fun goNewCoverLetter()

        fun goEditCoverLetter(coverLetter: CoverLetterModel)
    }

}
