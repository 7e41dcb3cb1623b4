/*
 * Declares the view and presenter roles of the portfolio edit screen. The presenter loads an entry
 * and hands it to renderEntry along with callbacks that write the user's edits back. It then
 * drives save, delete and file upload, while the view shows progress and messages.
 */
package com.m104.presentation.feature.c_profile.view.portfolio

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.feature.c_profile.domain.model.PortfolioEntry
import com.m104.presentation.presenter.BasePresenter
import java.io.File

object PortfolioEditContract {
    /**
     * Type keys matched against the first argument of onPortfolioTypeChanged to decide whether the
     * selected value is a file name or a link.
     */
    const val KEY_FILE_OPTION = "1"
    const val KEY_LINK_OPTION = "2"

    interface View: DataLoadingView, Backwardable {
        fun renderEntry(
            data: PortfolioEntry,
            onPortfolioNameChanged: (String) -> Unit,
            onPortfolioTypeChanged: (String, String?, String) -> Unit,
            onPortfolioAddClick: () -> Unit,
            onPortfolioAttachmentClick: () -> Unit,
            onAttachmentDeleteClick: () -> Unit
        )

        fun renderPortfolioAttachmentValue(value: String)
        fun renderFileUploading(progress: Int)

        fun showSnackBar(message: String)
    }

    interface Presenter : BasePresenter {
        fun setView(view: View)

        fun loadEntry(resumeNo: String, sortId: String)

        fun onSave()
        fun onDelete()

        fun hasModified(): Boolean
        fun uploadFile(file: File)
    }
}
