/*
 * Declares the view and presenter pair for editing one language entry. The presenter loads an
 * entry for a resumeNo and sortId and exposes the current data beside originalData. The view
 * renders the entry and its certificates and passes the user's choices back through the lambdas it
 * is given. The presenter also handles clearing certificates, deleting and saving.
 */
package com.m104.presentation.feature.c_profile.view.language

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.feature.c_profile.domain.model.LangCertEntry
import com.m104.presentation.feature.c_profile.domain.model.LanguageEntry
import com.m104.presentation.presenter.BasePresenter

class LanguageEditContract {

    interface View : DataLoadingView, Backwardable {
        /**
         * Each of the five lambdas hands back the chosen level as an Int: one for the language
         * itself and one for each of the four skills.
         */
        fun renderEntry(
            data: LanguageEntry,
            selectedLanguages: List<LanguageEntry>,
            onLanguageChanged: (level: Int) -> Unit,
            onListenChanged: (level: Int) -> Unit,
            onSpeakChanged: (level: Int) -> Unit,
            onReadChanged: (level: Int) -> Unit,
            onWriteChanged: (level: Int) -> Unit
        )

        /**
         * Both certificate callbacks receive the current selection and the original certificate
         * list; the click callback also gets the entry that was tapped.
         */
        fun renderCertEntry(
            onAddCertClicked: ((selectedCert: List<LanguageCert>, originalCertList: List<LangCertEntry>) -> Unit)?,
            data: List<LangCertEntry>,
            onCertClicked: ((selectedCert: List<LanguageCert>,
                            originalCertList: List<LangCertEntry>,
                            clickedEntry: LangCertEntry) -> Unit)?
        )

        fun renderLanguageValue(value: String)

        fun scrollToBottom()
    }

    interface Presenter : BasePresenter {
        fun setView(view: View)

        /**
         * This overload supplies the entry and its original snapshot directly; the other one takes
         * only the two identifiers.
         */
        fun loadEntry(resumeNo: String, sortId: String, data: LanguageEntry?, originalData: LanguageEntry?)
        fun loadEntry(resumeNo: String, sortId: String)

        fun clearCert()
        fun onDelete()
        fun onSave()

        val originalData: LanguageEntry?
        val data: LanguageEntry?

        fun hasModified(): Boolean
    }
}
