/*
 * Declares the cover letter picker's contract. The presenter is given a View and the available
 * letters, records a pending selection, and commits it in onSave. The View renders prepared list
 * items together with callbacks for row and new-letter clicks, and marks one letter as selected.
 */
package com.m104.presentation.feature.apply.cover_letter

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.domain.model.CoverLetterModel
import com.m104.presentation.presenter.BasePresenter
import com.m104.presentation.view.TitleProviderInterface

import eu.davidea.flexibleadapter.items.IFlexible

interface CoverLetterPickerContract {
    interface Presenter : BasePresenter {
        fun setView(view: View)

        fun setData(coverLetter: List<CoverLetterModel>)

        fun selectCoverLetter(coverLetter: CoverLetterModel)

        fun onSave()
    }

    interface View : DataLoadingView, TitleProviderInterface {
        /**
         * The two callbacks are handed over with the list, so each render can replace the click
         * behavior.
         */
        fun render(
            coverLetter: List<IFlexible<*>>,
            onCoverLetterClick: (CoverLetterModel) -> Unit,
            onNewCoverLetterClick: () -> Unit
        )

        fun renderSelected(coverLetter: CoverLetterModel)
    }
}
