/*
 * Defines how the add-resume screen and its presenter talk. The presenter is handed a View and the
 * resume count, fetches create-resume data and exposes it, and the View renders the resulting
 * states.
 */
package com.m104.presentation.feature.c_profile.view.resume

import android.app.Activity
import com.m104.presentation.feature.c_profile.domain.model.GetCreateResumeData
import com.m104.presentation.feature.c_profile.domain.model.UploadAiResumeFileInfo

interface AddResumeContract {
    interface View {
        fun activity(): Activity
        fun setCopyResumeEnable(isEnable: Boolean)
        fun setIsLoadingView(isLoading: Boolean)
        fun renderAiResumeOption(isEnable: Boolean, uiInfo: UploadAiResumeFileInfo)
        fun renderFailedSnackBar(message: String)
        fun renderContentVisible(isShow: Boolean)
    }

    interface Presenter {
        fun setView(view: View)
        fun destroy()
        fun setResumeCount(count: Int)
        fun fetchCreateResumeData()
        /**
         * Returns null until a fetch has produced data; the activity's launch paths return early
         * on null.
         */
        fun getCreateResumeData(): GetCreateResumeData?
    }
}
