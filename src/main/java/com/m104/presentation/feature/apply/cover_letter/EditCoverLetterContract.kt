/*
 * Declares the two sides of the edit-cover-letter screen: the View renders input text, suggestion
 * text, save-button state and navigation, while the Presenter receives the mode, the model and the
 * user's actions. The View also inherits title, exit-confirmation and data-loading duties from its
 * parent interfaces.
 */
package com.m104.presentation.feature.apply.cover_letter

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.app_core.view.RequireExitConfirmation
import com.m104.presentation.domain.model.CoverLetterModel
import com.m104.presentation.presenter.BasePresenter
import com.m104.presentation.view.TitleProviderInterface

/**
 * Contract interface for Edit Cover Letter.
 *
 */

interface EditCoverLetterContract {
    interface View : TitleProviderInterface,
        RequireExitConfirmation,
        DataLoadingView {

        fun goBack()
        fun isSaveButtonEnable(isEnable: Boolean)
        fun renderInputField(text: String)
        fun renderSuggestion(suggestionText: String)
        fun setSuggestionVisible(visible: Boolean)
    }

    interface Presenter : BasePresenter {
        fun setView(view: View)
        /**
         * A null model is allowed; the fragment passes null whenever its arguments carry no
         * CoverLetterModel.
         */
        fun setCoverLetter(coverLetter: CoverLetterModel?)
        fun isNew(isNew: Boolean)
        fun onSaveButtonClicked()
        fun setCoverLetterText(text: String)
        fun onRemoveCoverLetter()
        fun onUseSuggestionClicked()
    }
}
