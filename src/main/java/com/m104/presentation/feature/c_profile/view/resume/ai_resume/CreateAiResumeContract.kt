/*
 * Defines how the view and presenter talk: the presenter collects the file, name, resume count and
 * translation type, then calls back into the view for snackbars, loading, button state, errors and
 * success.
 */
package com.m104.presentation.feature.c_profile.view.resume.ai_resume

import android.app.Activity
import android.content.Context
import android.net.Uri

interface CreateAiResumeContract {
    interface View {

        val context: Context

        val activity: Activity?

        fun showSnackBar(text: String)

        fun renderResumeNameCanNotEmpty()

        fun setIsLoadingView(isLoading: Boolean)

        fun setConfirmCreateButtonEnable(isEnable: Boolean)

        fun successCreateResume()

        fun showErrorDialog(title: String, content: String)

        /**
         * Called by the presenter each time the translation type is set, so the view mirrors it.
         */
        fun renderTranslateType(type: TranslateResumeType)
    }

    interface Presenter {
        fun setView(view: View)

        fun setResumeCount(count: Int)

        fun createResume()

        fun setAiResumeData(uri: Uri?)

        fun setResumeName(name: String)

        fun setTranslateType(type: TranslateResumeType)
    }
}
