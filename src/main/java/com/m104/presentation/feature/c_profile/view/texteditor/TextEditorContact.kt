/*
 * Pairs a text-editor view, which opens a resume sample page from a URL, with a presenter that
 * receives the view through setView and is released through cleanup.
 */
package com.m104.presentation.feature.c_profile.view.texteditor

import com.m104.presentation.model.User

interface TextEditorContact {

    interface View {
        fun entryResumeSamplePage(url: String)
    }

    interface Presenter {
        val jobCategory: List<String>
        fun setView(view: View)
        fun cleanup()
        fun entryResumeSamplePage(user: User, resumeNo: String, currentUrl: String)
    }
}
